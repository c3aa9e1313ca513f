package com.solronex.sticker.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.solronex.sticker.StickerShapeBlurActivity;

/**
 * Shows the photo with the chosen shape over it. The shape is an ALPHA_8 mask (sourceBitmap) drawn
 * into maskBitmap, which has the photo's size, at focusPoint (view coordinates), turned by rotation
 * and sized by the pinch. maskBitmap drawn with maskPaint, whose shader is the photo, gives the photo
 * seen through the shape.
 */
public class TouchImageView extends ImageView {
    public ScaleGestureDetector scaleDetector;
    public RotationGestureDetector rotationDetector;
    public PointF touchPoint;
    public PointF focusPoint = new PointF(-5000, -5000);
    public Bitmap maskBitmap;
    public Canvas bitmapCanvas;
    public boolean forceNewBitmap;
    public int selectedShapeIndex = -1;
    public int selectedStyle;
    public boolean useAltSource;
    public Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Shader sourceShader;
    public Shader blurShader;
    public Bitmap scaledBitmap;
    public Bitmap sourceBitmap;
    public int defaultShapeRes;
    public int imageSize;
    public float rotation;
    public int blurRadius = 1;

    // The shape's size on the photo: zoomScale of the loaded photo times the pinch.
    float baseScale = 1.0f;
    float shapeScale = 1.0f;
    private final Paint veilPaint = new Paint();
    private final Paint shapePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap frameBitmap;
    private int frameRes;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        veilPaint.setColor(0x99FFFFFF);
        // An empty mask until a photo gives it its size.
        maskBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                shapeScale *= detector.getScaleFactor();
                return true;
            }
        });
        rotationDetector = new RotationGestureDetector(context, new RotationGestureDetector.NoOpRotationListener() {
            @Override
            public boolean onRotation(RotationGestureDetector detector) {
                rotation -= detector.getRotationDegrees();
                return true;
            }
        });
        setOnTouchListener(new ImageTouchListener(this));
    }

    /**
     * Takes the photo just loaded: the shaders of the sharp and the blurred copy, the canvas over
     * the new mask and the shape's base size.
     */
    public void setupShapes() {
        sourceShader = new BitmapShader(StickerShapeBlurActivity.originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        blurShader = new BitmapShader(StickerShapeBlurActivity.blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        maskPaint.setShader(blurShader);
        bitmapCanvas = new Canvas(maskBitmap);
        baseScale = ((StickerShapeBlurActivity) getContext()).zoomScale;
    }

    /**
     * Puts the shape back in the middle of the photo at its base size.
     */
    public void resetFocus() {
        float[] center = {maskBitmap.getWidth() / 2.0f, maskBitmap.getHeight() / 2.0f};
        getImageMatrix().mapPoints(center);
        focusPoint = new PointF(center[0] + getPaddingLeft(), center[1] + getPaddingTop());
        shapeScale = 1.0f;
    }

    /**
     * Draws the shape into maskBitmap (photo coordinates) where it sits on the screen.
     */
    public void drawMask() {
        maskBitmap.eraseColor(Color.TRANSPARENT);
        if (!forceNewBitmap || sourceBitmap == null) {
            return;
        }
        Matrix toPhoto = new Matrix();
        getImageMatrix().invert(toPhoto);
        float[] focus = {focusPoint.x - getPaddingLeft(), focusPoint.y - getPaddingTop()};
        toPhoto.mapPoints(focus);
        float scale = baseScale * shapeScale;
        bitmapCanvas.save();
        bitmapCanvas.translate(focus[0], focus[1]);
        bitmapCanvas.rotate(rotation);
        bitmapCanvas.scale(scale, scale);
        bitmapCanvas.drawBitmap(sourceBitmap, -imageSize / 2.0f, -sourceBitmap.getHeight() / 2.0f, shapePaint);
        bitmapCanvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!forceNewBitmap || sourceBitmap == null || getDrawable() == null) {
            return;
        }
        drawMask();
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.concat(getImageMatrix());
        // The photo outside the shape is veiled; inside it shows through maskPaint.
        canvas.drawRect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight(), veilPaint);
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        canvas.restore();
        // The shape's outline follows it on the screen.
        if (frameRes != defaultShapeRes) {
            frameBitmap = BitmapFactory.decodeResource(getResources(), defaultShapeRes);
            frameRes = defaultShapeRes;
        }
        if (frameBitmap != null) {
            float scale = baseScale * shapeScale * getImageMatrixScale();
            canvas.save();
            canvas.translate(focusPoint.x, focusPoint.y);
            canvas.rotate(rotation);
            canvas.scale(scale, scale);
            canvas.drawBitmap(frameBitmap, -frameBitmap.getWidth() / 2.0f, -frameBitmap.getHeight() / 2.0f, shapePaint);
            canvas.restore();
        }
    }

    private float getImageMatrixScale() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }
}
