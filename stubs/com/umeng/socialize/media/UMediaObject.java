// Stand-in for Umeng share (com.umeng.socialize), which no registry here serves: shared content.
package com.umeng.socialize.media;

public abstract class UMediaObject {
}
