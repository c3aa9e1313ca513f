package feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solronex.sticker.ClipartTextView;
import com.solronex.sticker.R;
import com.solronex.sticker.StickerView;
import com.solronex.sticker.helpers.view.SquareRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The layer list of the editor: one row per layer on the canvas, topmost first. Image layers
 * show their bitmap, text layers their text in its colour and font. Pressing a row's handle
 * starts a drag; a move reorders the list and the canvas children with it.
 */
public class LayerAdapter extends RecyclerView.Adapter<LayerAdapter.LayerHolder> {
    private final ArrayList<Object> layers;
    private final OnStartDragListener dragListener;
    private final SquareRelativeLayout canvas;

    public LayerAdapter(ArrayList<Object> layers, OnStartDragListener dragListener, SquareRelativeLayout canvas) {
        this.layers = layers;
        this.dragListener = dragListener;
        this.canvas = canvas;
    }

    @NonNull
    @Override
    public LayerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layer_view, parent, false);
        return new LayerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LayerHolder holder, int position) {
        Object layer = layers.get(position);
        if (layer instanceof StickerView) {
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageBitmap(((StickerView) layer).bitmap);
            holder.text.setText("");
        } else if (layer instanceof ClipartTextView) {
            ClipartTextView textLayer = (ClipartTextView) layer;
            holder.image.setVisibility(View.GONE);
            holder.text.setText(textLayer.getText());
            if (textLayer.font != null) {
                holder.text.setTypeface(textLayer.font);
            }
            if (textLayer.textColour.length() > 0) {
                holder.text.setTextColor(android.graphics.Color.parseColor(textLayer.textColour));
            }
        }
        holder.handle.setOnTouchListener(new LayerHandleTouchListener(dragListener, holder));
    }

    @Override
    public int getItemCount() {
        return layers.size();
    }

    /**
     * Moves the row at from to to, then stacks the canvas children in the list's order: the
     * last row goes to the bottom and the first row ends on top.
     */
    void moveLayer(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(layers, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(layers, i, i - 1);
            }
        }
        for (int i = layers.size() - 1; i >= 0; i--) {
            View layer = (View) layers.get(i);
            if (layer.getParent() == canvas) {
                canvas.bringChildToFront(layer);
            }
        }
        canvas.invalidate();
        notifyItemMoved(from, to);
    }

    public static class LayerHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;
        final ImageView handle;

        LayerHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_layer);
            text = itemView.findViewById(R.id.txt_layer);
            handle = itemView.findViewById(R.id.img_layer_drag);
        }
    }
}
