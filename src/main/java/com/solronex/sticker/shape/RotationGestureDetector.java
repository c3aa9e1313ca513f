/*
 * Turns two-finger MotionEvents into rotation callbacks on top of TwoFingerGestureDetector.
 * onStartEvent decides when a gesture starts, onActiveEvent passes moves on and ends the gesture,
 * and getRotationDegrees compares the finger vectors that storeEvent fills in. previousEvent is a
 * copied event that this class recycles and replaces, so the angle is measured from the last move
 * the listener accepted or, before any, from the pointer-down event.
 */
package com.solronex.sticker.shape;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Reports two-finger rotation. If either pointer starts inside the screen edge slop, heldAtEdge
 * stays true and the gesture is held back until both pointers are clear of the edge.
 */
public class RotationGestureDetector extends TwoFingerGestureDetector {
    /**
     * True while one of the two pointers is inside the edge slop; while it is true onRotationStart
     * has not been called, so ending paths skip onRotationEnd as well.
     */
    private boolean heldAtEdge;
    private final OnRotationGestureListener listener;

    /**
     * Subclasses need only supply onRotation; start accepts the gesture and end does nothing.
     */
    public static abstract class NoOpRotationListener implements OnRotationGestureListener {
        public void onRotationEnd(RotationGestureDetector rotationDetector) {
        }

        public boolean onRotationStart(RotationGestureDetector rotationDetector) {
            return true;
        }
    }

    public interface OnRotationGestureListener {
        void onRotationEnd(RotationGestureDetector rotationGestureDetector);

        boolean onRotation(RotationGestureDetector rotationGestureDetector);

        boolean onRotationStart(RotationGestureDetector rotationGestureDetector);
    }

    public RotationGestureDetector(Context context, OnRotationGestureListener listener) {
        super(context);
        this.listener = listener;
    }

    protected void reset() {
        super.reset();
        this.heldAtEdge = false;
    }

    /**
     * Only ACTION_POINTER_DOWN, the second finger landing, opens a gesture. previousEvent is
     * copied from that same event, so both stored vectors match and the first angle is zero.
     */
    protected void onStartEvent(int actionCode, MotionEvent event) {
        if (actionCode != MotionEvent.ACTION_MOVE) {
            if (actionCode == MotionEvent.ACTION_POINTER_DOWN) {
                reset();
                this.previousEvent = MotionEvent.obtain(event);
                this.timeDelta = 0;
                storeEvent(event);
                this.heldAtEdge = isNearEdge(event);
                if (!this.heldAtEdge) {
                    this.inProgress = this.listener.onRotationStart(this);
                }
            }
        } else if (this.heldAtEdge) {
            this.heldAtEdge = isNearEdge(event);
            if (!this.heldAtEdge) {
                this.inProgress = this.listener.onRotationStart(this);
            }
        }
    }

    protected void onActiveEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_MOVE:
                storeEvent(event);
                // A move reaches the listener only when the pressure ratio is positive.
                // previousEvent advances only when onRotation returns true, so a listener that
                // declines keeps the old reference and the next angle spans both moves.
                if (this.currentPressure / this.previousPressure > 0.0f && this.listener.onRotation(this)) {
                    this.previousEvent.recycle();
                    this.previousEvent = MotionEvent.obtain(event);
                    return;
                }
                return;
            case MotionEvent.ACTION_CANCEL:
                if (!this.heldAtEdge) {
                    this.listener.onRotationEnd(this);
                }
                reset();
                return;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifting event is stored first, so the vectors at onRotationEnd reflect the
                // final finger positions.
                storeEvent(event);
                if (!this.heldAtEdge) {
                    this.listener.onRotationEnd(this);
                }
                reset();
                return;
            default:
                return;
        }
    }

    /**
     * Angle from the current finger vector to the previous one: a previous vector (1,0) and a
     * current (0,1) give 0 − 90 = −90. The result is not wrapped, so going from 170° to −170°
     * gives 340.
     */
    public float getRotationDegrees() {
        return (float) ((((Math.atan2(this.prevVectorY, this.prevVectorX) - Math.atan2(this.currVectorY, this.currVectorX)) * 180.0d) / Math.PI));
    }
}
