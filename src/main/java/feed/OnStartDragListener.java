package feed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told by the layer list when a row's drag handle is pressed, so the ItemTouchHelper can start
 * dragging that row.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
