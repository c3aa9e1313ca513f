/*
 * Fills a RecyclerView with shape thumbnails, one cell per mask resource. Each bound cell loads
 * its thumbnail through Glide and gets a ShapeClickListener for its position. Selection state
 * lives in static fields of StickerShapeBlurActivity; ShapeClickListener changes them and calls
 * notifyDataSetChanged, so every visible cell rebinds and the border follows the chosen shape.
 */
package com.solronex.sticker.shape;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.solronex.sticker.R;
import com.solronex.sticker.StickerShapeBlurActivity;

/**
 * There is one cell per entry of maskResourceIds, but thumbnails load from thumbnailResourceIds at
 * the same position, so that array must be at least as long.
 */
public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder> {
    Context context;
    RecyclerView recyclerView;

    public ShapeAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return StickerShapeBlurActivity.maskResourceIds.length;
    }

    @Override
    public void onBindViewHolder(ShapeViewHolder holder, int position) {
        // dontAnimate stops a fade each time cells rebind after a selection.
        RequestBuilder<Drawable> request = Glide.with(context).load(StickerShapeBlurActivity.thumbnailResourceIds[position]);
        request.dontAnimate();
        request.into(holder.imageView);
        // A new listener is made on every bind, so a recycled view always carries the position it
        // was last bound to.
        holder.imageView.setOnClickListener(new ShapeClickListener(this, position));
        // The border shows only when both hold: a shape has been tapped (forceNewBitmap) and this
        // cell is the selected index. The thumbnail is drawn with the hover1 border layered on top
        // of it.
        if (StickerShapeBlurActivity.shapeImageView.forceNewBitmap && StickerShapeBlurActivity.shapeImageView.selectedShapeIndex == position) {
            Resources resources = context.getResources();
            Drawable shapeDrawable = ResourcesCompat.getDrawable(resources, StickerShapeBlurActivity.thumbnailResourceIds[position], null);
            Drawable borderDrawable = ResourcesCompat.getDrawable(resources, R.mipmap.hover1, null);
            holder.imageView.setImageDrawable(new LayerDrawable(new Drawable[]{shapeDrawable, borderDrawable}));
        }
    }

    @Override
    public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the view itself.
        View itemView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.shape_blur_shape_item, parent, false);
        return new ShapeViewHolder(itemView);
    }

    public class ShapeViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ShapeViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.shapeItem);
        }
    }
}
