package com.solronex.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

// Sticker layout with buttons to delete, rotate and scale it
public class StickerView extends RelativeLayout {

    // UI Components
    ImageView imageView, frame; // ImageView for displaying the sticker image and frame
    ImageButton deleteButton, rotateButton, scaleButton; // Buttons for deleting, rotating, and scaling
    RelativeLayout.LayoutParams layoutParams; // LayoutParams for controlling size and position
    RelativeLayout parentLayout; // Parent layout container
    RelativeLayout stickerRoot; // Root layout of the sticker view

    // Dimensions and positions
    int lastX, lastY, startHeight, startWidth, dragX, dragY;
    int touchStartX, touchStartY;
    int centerX, centerY;
    float rotationAngle, scale;

    boolean frozen; // Frozen stickers ignore the delete button
    String imagePath; // Path to the image used in the sticker
    public Bitmap bitmap; // Bitmap made from the drawable set through setImageView
    public LayoutInflater inflater; // LayoutInflater for inflating the sticker layout
    Context context; // Context of the app

    // Constructor for the StickerView, which takes a Context as a parameter
    public StickerView(Context context) {
        super(context);

        // Initialize the sticker params
        frozen = false;
        scale = 1.0f;
        imagePath = "";
        bitmap = null;
        this.context = context;

        // The sticker itself is its root layout
        stickerRoot = this;

        // Initialize the layout position
        centerX = 0;
        centerY = 0;
        dragX = 0;
        dragY = 0;

        // Obtain and inflate the clipart layout
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.clipart, this, true);

        // Initialize UI components (buttons and image views)
        deleteButton = findViewById(R.id.del);
        rotateButton = findViewById(R.id.rotate);
        scaleButton = findViewById(R.id.sacle);
        frame = findViewById(R.id.image);

        // Set default size for the sticker
        layoutParams = new RelativeLayout.LayoutParams(350, 350);
        // Sizes are raw pixels, not dp, so the default 350x350 looks different across screen
        // densities.
        stickerRoot.setLayoutParams(layoutParams);

        // Initialize the ImageView for the sticker
        imageView = findViewById(R.id.clipart);
        imageView.setImageResource(R.mipmap.ic_launcher); // Default image
        // The tag holds the last color set through setColor, and is 0 until then.
        imageView.setTag(0);

        // Set up event listeners for touch interactions
        stickerRoot.setOnTouchListener(new DragTouchListener(this));
        scaleButton.setOnTouchListener(new ResizeTouchListener(this));
        rotateButton.setOnTouchListener(new RotateTouchListener(this));
        deleteButton.setOnClickListener(new StickerDeleteListener(this));
    }

    // Method to scale a bitmap to the given width and height
    public Bitmap scaleBitmap(Bitmap source, int width, int height) {
        // Scales each axis independently, so the aspect ratio is not kept. 600x400 scaled to
        // 300x200 uses 0.5 on both axes.
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / sourceWidth, (float) height / sourceHeight);
        Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, false);
        // The source is recycled, so callers must not use it again.
        source.recycle();
        return scaledBitmap;
    }

    // Method to convert a drawable to a bitmap, scaled to a width of 300px unless it already wraps a bitmap
    public Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;

        // If the drawable is already a BitmapDrawable, return its bitmap
        if (drawable instanceof BitmapDrawable) {
            // Returned as is and never passed to scaleBitmap, which would recycle a bitmap the
            // drawable still draws.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        // Create a bitmap with the drawable's dimensions
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            // A drawable with no intrinsic size is rendered at 1x1 and then stretched to 300x300.
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        // Draw the drawable onto a canvas and scale the bitmap to a fixed width
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        int newWidth = 300;
        // Integer arithmetic keeps the aspect ratio: 700x350 gives 300 * 350 / 700 = 150.
        int newHeight = (canvas.getHeight() * newWidth) / canvas.getWidth();
        return scaleBitmap(bitmap, newWidth, newHeight);
    }

    // Method to hide all control buttons and frame
    public void hideControls() {
        // INVISIBLE keeps the space, so the sticker's size does not change when the controls hide.
        deleteButton.setVisibility(INVISIBLE);
        rotateButton.setVisibility(INVISIBLE);
        scaleButton.setVisibility(INVISIBLE);
        frame.setVisibility(INVISIBLE);
    }

    // Method to show all control buttons and frame
    public void showControls() {
        deleteButton.setVisibility(VISIBLE);
        rotateButton.setVisibility(VISIBLE);
        scaleButton.setVisibility(VISIBLE);
        frame.setVisibility(VISIBLE);
    }

    // Getter for the image path
    public String getImagePath() {
        return imagePath;
    }

    public ImageView getImageView() {
        return imageView;
    }

    // Getter for the opacity of the sticker
    public float getOpacity() {
        return imageView.getAlpha();
    }

    // Method to set the color filter for the sticker image
    public void setColor(int color) {
        imageView.getDrawable().setColorFilter(null);
        // Each channel becomes the pixel's gray average plus the color's component, and alpha is
        // kept. A black pixel becomes exactly the chosen color, while a white one clamps to 255.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                0.33f, 0.33f, 0.33f, 0.0f, Color.red(color),
                0.33f, 0.33f, 0.33f, 0.0f, Color.green(color),
                0.33f, 0.33f, 0.33f, 0.0f, Color.blue(color),
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        });
        imageView.getDrawable().setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        imageView.setTag(color);
        // Fires the root's long-click listener after every color change.
        stickerRoot.performLongClick();
    }

    // Method to set the frozen state of the sticker
    public void setFreeze(boolean freeze) {
        frozen = freeze;
    }

    // Method to set the image path for the sticker
    public void setImagePath(String path) {
        // A null path keeps the previous path, which starts as an empty string.
        if (path == null) return;
        imagePath = path;
    }

    // Method to set the image to the ImageView using a drawable
    public void setImageView(Drawable drawable) {
        if (imageView == null) return;
        if (drawable == null) return;
        imageView.setImageDrawable(drawable);
        // Only this setter refreshes the bitmap field.
        bitmap = drawableToBitmap(drawable);
    }

    // Method to set the image to the ImageView using a bitmap
    public void setImageViewBitmap(Bitmap bitmap) {
        if (imageView == null) return;
        // The bitmap field is left unchanged here.
        imageView.setImageBitmap(bitmap);
    }
}
