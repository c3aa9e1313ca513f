/*
 * Base for two-pointer gestures. storeEvent keeps the vector from pointer 0 to pointer 1 for both
 * the previous and the current event, so subclasses can compare them. isNearEdge tests whether
 * either pointer lies within the system edge slop of the display. Raw screen coordinates are read
 * only for the first pointer; the second is shifted by that pointer's raw-minus-local offset.
 */
package com.solronex.sticker.shape;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class TwoFingerGestureDetector extends BaseTouchHandler {
    /**
     * Edge width in pixels, already scaled for screen density by ViewConfiguration.
     */
    private final float edgeSlop;
    protected float currVectorX;
    protected float currVectorY;
    private float maxX;
    private float maxY;
    protected float prevVectorX;
    protected float prevVectorY;
    private float prevFocusX;
    private float prevFocusY;

    public TwoFingerGestureDetector(Context context) {
        super(context);
        this.edgeSlop = (float) ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    /**
     * Example: raw x 300 and local x 100 give an offset of 200, so pointer 1 at local 150 maps to
     * 350. A missing pointer index yields 0, which falls below a positive edge slop and counts as
     * near the edge.
     */
    protected static float getAdjustedX(MotionEvent e, int i) {
        float rawEventOffsetX = e.getRawX() - e.getX();
        return i < e.getPointerCount() ? e.getX(i) + rawEventOffsetX : 0.0f;
    }

    protected static float getAdjustedY(MotionEvent e, int i) {
        float rawEventOffsetY = e.getRawY() - e.getY();
        return i < e.getPointerCount() ? e.getY(i) + rawEventOffsetY : 0.0f;
    }

    /**
     * Both previousEvent and the new event must carry a pointer at index 1. A vector is pointer 1
     * minus pointer 0, so fingers at (100,100) and (200,100) give (100,0).
     */
    protected void storeEvent(MotionEvent motionEvent) {
        super.storeEvent(motionEvent);
        MotionEvent previousMotionEvent = this.previousEvent;
        this.prevFocusX = -1.0f;
        this.prevFocusY = -1.0f;
        float prevPrimeX = previousMotionEvent.getX(0);
        float prevPrimeY = previousMotionEvent.getY(0);
        this.prevVectorX = previousMotionEvent.getX(1) - prevPrimeX;
        this.prevVectorY = previousMotionEvent.getY(1) - prevPrimeY;
        float currPrimeX = motionEvent.getX(0);
        float currPrimeY = motionEvent.getY(0);
        this.currVectorX = motionEvent.getX(1) - currPrimeX;
        this.currVectorY = motionEvent.getY(1) - currPrimeY;
    }

    /**
     * The bounds are rebuilt from the current display metrics on each call, so a change in screen
     * size is picked up. Example: slop 24 and width 1080 give maxX 1056, so a pointer at x 1060
     * counts as near the edge.
     */
    protected boolean isNearEdge(MotionEvent e) {
        boolean first;
        boolean second;
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        this.maxX = ((float) metrics.widthPixels) - this.edgeSlop;
        this.maxY = ((float) metrics.heightPixels) - this.edgeSlop;
        float maxX = this.maxX;
        float maxY = this.maxY;
        float x = e.getRawX();
        float y = e.getRawY();
        float secondX = getAdjustedX(e, 1);
        float secondY = getAdjustedY(e, 1);
        if (!(x < this.edgeSlop || y < this.edgeSlop || x > maxX || y > maxY)) {
            first = false;
        } else {
            first = true;
        }
        if (!(secondX < this.edgeSlop || secondY < this.edgeSlop || secondX > maxX || secondY > maxY)) {
            second = false;
        } else {
            second = true;
        }
        if (first && second) {
            return true;
        }
        // True when either pointer is in the slop; the both-true case above gives the same answer.
        return first || second;
    }
}
