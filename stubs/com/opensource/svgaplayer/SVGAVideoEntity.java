// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer), which no registry here
// serves: a loaded animation, of which the stand-in keeps the frame rate and frame count.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final int fps;
    final int frames;

    SVGAVideoEntity(int fps, int frames) {
        this.fps = fps > 0 ? fps : 20;
        this.frames = Math.max(1, frames);
    }

    long durationMillis() {
        return frames * 1000L / fps;
    }
}
