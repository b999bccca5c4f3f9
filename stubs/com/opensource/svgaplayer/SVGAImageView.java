// Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer), which no registry here
// serves: an ImageView that plays an SVGADrawable's plain placeholder for the animation's time,
// `loops` times (0: until detached; XML loopCount), and reports start, repeats and finish to its
// callback. With fillMode Clear the drawable is removed when it finishes (otherwise it stays);
// with clearsAfterDetached it is removed when the view leaves the window.
package com.opensource.svgaplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alvono.manyu.R;

public class SVGAImageView extends ImageView {
    public enum FillMode {
        Clear
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycleEnd = this::onCycleEnd;
    private int loops;
    private FillMode fillMode;
    private boolean clearsAfterDetached;
    private SVGACallback callback;
    private SVGADrawable playing;
    private int played;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SVGAImageView, defStyleAttr, 0);
        loops = a.getInt(R.styleable.SVGAImageView_loopCount, 0);
        a.recycle();
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    /** Plays the SVGADrawable shown (set by setVideoItem or setImageDrawable) from its start. */
    public void startAnimation() {
        handler.removeCallbacks(cycleEnd);
        playing = getDrawable() instanceof SVGADrawable ? (SVGADrawable) getDrawable() : null;
        if (playing == null) return;
        played = 0;
        if (callback != null) callback.onStep(0, 0.0);
        handler.postDelayed(cycleEnd, playing.videoItem.durationMillis());
    }

    private void onCycleEnd() {
        if (playing == null) return;
        played++;
        if (loops > 0 && played >= loops) {
            SVGADrawable finished = playing;
            playing = null;
            if (fillMode == FillMode.Clear && getDrawable() == finished) setImageDrawable(null);
            if (callback != null) {
                callback.onStep(finished.videoItem.frames - 1, 1.0);
                callback.onFinished();
            }
        } else {
            if (callback != null) {
                callback.onRepeat();
                callback.onStep(0, 0.0);
            }
            handler.postDelayed(cycleEnd, playing.videoItem.durationMillis());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(cycleEnd);
        playing = null;
        if (clearsAfterDetached) setImageDrawable(null);
    }
}
