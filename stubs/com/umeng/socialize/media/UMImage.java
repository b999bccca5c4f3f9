// Stand-in for Umeng share (com.umeng.socialize), which no registry here serves: a shared image.
package com.umeng.socialize.media;

public class UMImage extends UMediaObject {
}
