// Stand-in for SVGAPlayer's SVGACallback (com.opensource.svgaplayer), which no registry here
// serves: what an SVGAImageView reports while it plays. The stand-in reports the start as step 0
// (0.0), each further loop with onRepeat, and the end as the last step (1.0) then onFinished.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
