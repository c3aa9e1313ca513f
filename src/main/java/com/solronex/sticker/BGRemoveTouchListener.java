/*
 * Routes touches on the background-removal image view. Single-finger gestures drive the editing
 * tools, while multi-touch or panning passes events to the image view for zoom and pan. busyState
 * is 1 during a tool gesture, 5 while the image view owns the gesture, and 0 after release. Modes
 * 3 and 4 act only on release, at the lifted point. Modes 1, 2 and 7 build a stroke over DOWN,
 * MOVE and UP, and moveCount and hasStroke decide whether it is committed.
 */
package com.solronex.sticker;

import android.view.MotionEvent;
import android.view.View;

import com.solronex.sticker.bgremove.TouchImageView;

class BGRemoveTouchListener implements View.OnTouchListener {
    final BGRemoveActivity activity;

    BGRemoveTouchListener(BGRemoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // hasMovedEnough lets a stroke in progress keep going even after a second finger lands;
        // isPanning always sends events to the zoom branch below.
        if (!activity.isPanning && (motionEvent.getPointerCount() == 1 || activity.hasMovedEnough)) {
            // ACTION_DOWN resets per-gesture state; the image view also gets it in case a
            // pinch follows.
            if (action == MotionEvent.ACTION_DOWN) {
                activity.hasStroke = false;
                activity.imageView.onTouchEvent(motionEvent);
                activity.busyState = 1;
                activity.moveCount = 0;
                activity.hasMovedEnough = false;
                // Modes 1, 2 and 7 begin a stroke on editBitmap at the down point, converted
                // through the touched TouchImageView.
                if (activity.toolMode == 1 || activity.toolMode == 2 || activity.toolMode == 7) {
                    activity.startStroke((TouchImageView) view, activity.editBitmap, motionEvent.getX(), motionEvent.getY());
                }
                if (activity.toolMode == 7) {
                    activity.brushView.startTouch(motionEvent.getX(), motionEvent.getY());
                }
                // The brush position follows the finger on DOWN and on every handled MOVE.
                activity.setBrushPosition(motionEvent.getX(), motionEvent.getY());
            } else if (action == MotionEvent.ACTION_MOVE && activity.busyState == 1) {
                // ACTION_MOVE is handled only while busyState is 1, which a DOWN handled above
                // sets.
                activity.anchorX = motionEvent.getX();
                // anchorX and anchorY keep the latest move point, which is then fed to both
                // setBrushPosition and continueStroke.
                activity.anchorY = motionEvent.getY();
                if (activity.toolMode == 7) {
                    activity.brushView.moveTouch(motionEvent.getX(), motionEvent.getY());
                }
                activity.setBrushPosition(activity.anchorX, activity.anchorY);
                if (activity.toolMode == 1 || activity.toolMode == 2 || activity.toolMode == 7) {
                    activity.continueStroke((TouchImageView) view, activity.editBitmap, activity.anchorX, activity.anchorY);
                    // Mode 7 draws through brushView.moveTouch above instead of drawStroke.
                    if (activity.toolMode != 7) {
                        activity.drawStroke();
                    }
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                // ACTION_UP or ACTION_POINTER_UP commits the gesture according to the tool
                // mode.
                if (activity.busyState == 1) {
                    // Mode 4 resets the threshold to 25 and syncs the seek bar before starting at
                    // the lift point, so every new tap starts from that default rather than the
                    // last slider value.
                    if (activity.toolMode == 4) {
                        activity.colorThreshold = 25;
                        activity.thresholdSeekBar.setProgress(activity.colorThreshold);
                        activity.beginTouch(motionEvent.getX(), motionEvent.getY());
                    } else if (activity.toolMode == 3) {
                        // Mode 3 fills at the lift coordinates, not the down coordinates.
                        activity.floodFillAtPoint(motionEvent.getX(), motionEvent.getY());
                    } else if (activity.toolMode == 1 || activity.toolMode == 2 || activity.toolMode == 7) {
                        // If moveCount is still 0, as set on DOWN, nothing is clipped or saved, so
                        // a plain tap in modes 1, 2 and 7 leaves no undo entry.
                        if (activity.moveCount > 0) {
                            if (activity.toolMode == 7) {
                                activity.brushView.path.reset();
                                activity.brushView.invalidate();
                                if (activity.hasStroke) {
                                    // In mode 7 the drawn brush path is cleared from the overlay,
                                    // and clipToPath runs only if a stroke was actually recorded.
                                    activity.clipToPath();
                                }
                            }
                            if (activity.hasStroke) {
                                // An undo state is saved only when hasStroke is set, so moves that
                                // drew nothing add no history entry.
                                activity.saveState();
                            }
                        }
                    }
                }
                // Release clears the per-gesture counters so the next DOWN starts fresh.
                activity.hasMovedEnough = false;
                activity.moveCount = 0;
                activity.busyState = 0;
            }
        } else {
            // multi-touch or panning: drop the current stroke and let the image view zoom/pan
            if (activity.moveCount > 0) {
                // Modes 1 and 2 discard the partial stroke by redrawing from history and clearing
                // currentPath; mode 7 only clears its overlay path.
                if (activity.toolMode == 1 || activity.toolMode == 2) {
                    activity.redrawHistory(false);
                    activity.currentPath.reset();
                } else if (activity.toolMode == 7) {
                    activity.brushView.path.reset();
                    activity.brushView.invalidate();
                }
                activity.moveCount = 0;
            }
            activity.imageView.onTouchEvent(motionEvent);
            // busyState 5 keeps later MOVE events out of the drawing branch until a new DOWN sets
            // it back to 1.
            activity.busyState = 5;
        }
        // Release always ends in busyState 0, including in the zoom branch, which set it to 5 just
        // above.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            activity.busyState = 0;
        }
        // Returning true consumes every event, which keeps the rest of the gesture coming to this
        // listener after ACTION_DOWN.
        return true;
    }
}
