package feed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A press on a layer row's handle starts dragging that row. The touch is not consumed.
 */
class LayerHandleTouchListener implements View.OnTouchListener {
    final OnStartDragListener dragListener;
    final RecyclerView.ViewHolder holder;

    LayerHandleTouchListener(OnStartDragListener dragListener, RecyclerView.ViewHolder holder) {
        this.dragListener = dragListener;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragListener.onStartDrag(holder);
        }
        return false;
    }
}
