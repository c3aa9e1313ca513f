package com.solronex.sticker.shape;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Base of the two-finger detectors. It keeps the previous event of a gesture and hands each event
 * to onStartEvent until a gesture is in progress, then to onActiveEvent.
 */
public abstract class BaseTouchHandler {
    protected final Context context;
    protected boolean inProgress;
    protected MotionEvent previousEvent;
    protected float currentPressure;
    protected float previousPressure;
    protected long timeDelta;

    public BaseTouchHandler(Context context) {
        this.context = context;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int actionCode = event.getAction() & MotionEvent.ACTION_MASK;
        if (!inProgress) {
            onStartEvent(actionCode, event);
        } else {
            onActiveEvent(actionCode, event);
        }
        return true;
    }

    protected abstract void onStartEvent(int actionCode, MotionEvent event);

    protected abstract void onActiveEvent(int actionCode, MotionEvent event);

    /**
     * Compares the event's time and pressures with previousEvent, which must be set.
     */
    protected void storeEvent(MotionEvent event) {
        timeDelta = event.getEventTime() - previousEvent.getEventTime();
        currentPressure = event.getPressure(event.getActionIndex());
        previousPressure = previousEvent.getPressure(previousEvent.getActionIndex());
    }

    protected void reset() {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        inProgress = false;
    }
}
