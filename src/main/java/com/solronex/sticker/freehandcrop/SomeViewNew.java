/*
 * Freehand cropping canvas. In trace mode each touch event adds a TouchPoint to the shared points
 * list, and onDraw shows the trace as a white line over sourceBitmap. In move mode one finger
 * drags the image and two fingers pinch-zoom it through imageMatrix. The trace closes when a touch
 * lands near the start once 10 points exist, or when the finger lifts with more than 12 points.
 * Closing calls showResultDialog, which cuts the image along the trace, borders, crops and squares
 * it, then opens a dialog wired to the sibling listeners. reset returns to an empty trace.
 */
package com.solronex.sticker.freehandcrop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.solronex.sticker.R;

import java.util.ArrayList;
import java.util.List;

public class SomeViewNew extends View implements View.OnTouchListener {

    /**
     * Static, so all instances share one list and each constructor swaps in a new one; onTouch
     * fills it, and onDraw, showResultDialog and maskWithPath read it.
     */
    public static List<TouchPoint> points;
    int brushMode = 2;
    /**
     * True while a trace is open; set false when the outline closes, so touches add no points
     * until reset sets it back.
     */
    boolean drawing = true;
    /**
     * First point of the current trace, used as the target for closing; hasStartPoint records
     * whether it has been set.
     */
    TouchPoint startPoint = null;
    boolean hasStartPoint = false;
    /**
     * Last point seen, written both by onDraw and by a finger lift in onTouch.
     */
    TouchPoint endPoint = null;
    /**
     * Finished sticker image built by showResultDialog and read by SaveStickerClickListener.
     */
    Bitmap resultBitmap;
    /**
     * Image being cropped; onDraw replaces it with a view-sized copy on every frame.
     */
    Bitmap sourceBitmap = null;

    Matrix baseMatrix;

    /**
     * Drag and pinch transform, applied to sourceBitmap both on screen and when the crop is built,
     * so the cut matches what the user saw.
     */
    Matrix imageMatrix = new Matrix();

    /**
     * Snapshot taken when a gesture starts; every move rebuilds imageMatrix from it, so changes do
     * not pile up from one event to the next.
     */
    Matrix savedMatrix = new Matrix();

    /**
     * 0 means no gesture, 1 a one-finger drag, 2 a pinch.
     */
    int touchMode = 0;

    PointF downPoint = new PointF();
    PointF midPoint = new PointF();

    /**
     * Finger spacing when the pinch started, used as the divisor for the zoom factor; it starts at
     * 1 so it is never zero.
     */
    float startDistance = 1f;

    /**
     * Chooses between move mode (true) and trace mode (false); set through setImageMove.
     */
    boolean imageMoveEnabled = false;

    Context context;
    Activity activity;
    private Paint linePaint;

    public SomeViewNew(Context context) {
        super(context);
        baseMatrix = new Matrix();

        this.context = context;
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        this.activity = (Activity) context;
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setStyle(Paint.Style.STROKE);

        //creating dotted line
        //dash patteren is 10 pixel dot with 20pixel space between two dots

        //Phase : amount to offset the start of the dash pattern

        this.linePaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));

        this.linePaint.setStrokeWidth(5);
        this.linePaint.setColor(Color.WHITE);
        this.setOnTouchListener(this);
        // Replaces the list shared by all instances, discarding any earlier trace.
        points = new ArrayList<>();
        hasStartPoint = false;
    }

    /**
     * Unlike the other constructor, this one draws a solid 2 px line with no dash effect.
     */
    public SomeViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        this.activity = (Activity) context;
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(2);
        this.linePaint.setColor(Color.WHITE);
        this.setOnTouchListener(this);
        points = new ArrayList<>();
        hasStartPoint = false;
    }


    /**
     * Straight-line distance between pointers 0 and 1, so the event must carry two pointers; for
     * example (0,0) and (30,40) give 50.
     */
    private float getPointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * Average of the first two pointers; for example (0,0) and (30,40) give (15,20).
     */
    private void computeMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Returns true only when the start lies strictly inside a box of about 3 px on each side of
     * curPoint, and at least 10 points exist. The point count keeps the first touches from closing
     * the trace at once. For example, a current point (100,100) gives bounds 97 to 103 on each
     * axis, so a start at (101,99) counts as near.
     */
    private boolean isNearStartPoint(TouchPoint startPoint, TouchPoint curPoint) {
        float curX = curPoint.x;
        float curY = curPoint.y;
        int hitArea = 3;
        //Checking for cliack with in two points
        int maxY = (int) (curY + hitArea);
        int minY = (int) (curY - hitArea);
        if ((int) (curX - hitArea) < startPoint.x && startPoint.x < (int) (curX + hitArea)) {
            if (minY < startPoint.y && startPoint.y < maxY) {
                //Work on 10 point if puls
                if (points.size() < 10) {

                } else {
                    return true;
                }
            }
        }


        return false;
    }

    /**
     * Builds resultBitmap from the closed trace and shows it. sourceBitmap must be non-null,
     * because its config is read. Dismissing by any route triggers reset.
     */
    private void showResultDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.dilaog_free_hand_imag, null);
        builder.setView(layout);
        Button retryButton = layout.findViewById(R.id.rl_again);
        Button saveButton = layout.findViewById(R.id.rl_save);
        saveButton.setText("Add to Whatsapp");
        ImageView previewImage = layout.findViewById(R.id.dialog_imageview);


        // Sized to the view so the touch coordinates in points line up with the pixels.
        resultBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), sourceBitmap.getConfig());

        Canvas c = new Canvas(resultBitmap);
        // create a paint
        Paint p = new Paint();
        p.setAntiAlias(true);
        // create a path through the traced points
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        // fill the traced area so it can be used as a mask
        c.drawPath(path, p);

        // set paint to "Keep only overlapping content"
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps source pixels only where the filled path left paint, so everything outside
        // the outline stays transparent.
        c.drawBitmap(sourceBitmap, imageMatrix, p);
        resultBitmap = maskWithPath(resultBitmap);
        // The order matters: maskWithPath works in view-sized coordinates, so it must run before
        // cropping, and fitting comes last so the sticker fills as much of the 512 square as it
        // can.
        resultBitmap = fitToSquare(cropToContent(resultBitmap), 512);

        previewImage.setImageBitmap(resultBitmap);

        AlertDialog d = builder.create();

        retryButton.setOnClickListener(new RetryClickListener(this, d));
        saveButton.setOnClickListener(new SaveStickerClickListener(this, d));
        // This runs on every close, including the dismiss calls made by the retry and save
        // handlers.
        d.setOnDismissListener(new ResetOnDismissListener(this));
        d.show();

    }

    /**
     * Scales down only, first to the width and then to the height, and centres the result on a
     * transparent square. For example, 800x400 becomes 512x256 and is drawn at (0,128). An image
     * smaller than the square is centred at its own size.
     */
    private Bitmap fitToSquare(Bitmap bitmap, int squareSize) {

        Bitmap newBitmap = Bitmap.createBitmap(squareSize, squareSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        if (bitmap.getWidth() > squareSize) {
            bitmap = this.scaleToWidth(bitmap, squareSize);
        }
        if (bitmap.getHeight() > squareSize) {
            bitmap = this.scaleToHeight(bitmap, squareSize);
        }
        canvas.drawBitmap(bitmap, (squareSize - bitmap.getWidth()) / 2, (squareSize - bitmap.getHeight()) / 2, null);

        return newBitmap;

    }

    /**
     * Crop bitmap to bounds of non-transparent pixels
     */
    public Bitmap cropToContent(Bitmap source) {
        // Only pixels equal to 0 (fully transparent black) count as empty. For a 10x10 bitmap
        // whose only set pixel is (3,4), this gives left 3, top 4, right 4 and bottom 5, which is
        // a 1x1 result.
        int top = 0;
        int bottom = source.getHeight();
        int left = 0;
        int right = source.getWidth();

        int[] pixels;

        // check for empty left columns
        pixels = new int[source.getWidth() * source.getHeight()];
        // The pixels are read once into a row-major array, so pixel (x,y) sits at index x + y *
        // width.
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        outer:
        for (int x = 0; x < source.getWidth(); x++) {
            for (int y = 0; y < source.getHeight(); y++) {
                if (pixels[x + y * source.getWidth()] != 0)
                    break outer;
            }

            // left counts the empty columns before the first set pixel.
            left++;
        }
        // nothing found: keep the full width
        if (left >= source.getWidth())
            left = 0;

        // check for empty top rows
        outer:
        for (int y = 0; y < source.getHeight(); y++) {
            // The scan starts at left, because the columns before it are already known to be
            // empty.
            for (int x = left; x < source.getWidth(); x++) {
                if (pixels[x + y * source.getWidth()] != 0)
                    break outer;
            }

            top++;
        }
        // nothing found: keep the full height
        if (top >= source.getHeight())
            top = 0;

        // check for empty right columns
        outer:
        for (int x = source.getWidth() - 1; x >= left; x--) {
            for (int y = source.getHeight() - 1; y >= top; y--) {
                if (pixels[x + y * source.getWidth()] != 0) {
                    right = x + 1;
                    break outer;
                }
            }
        }

        // check for empty bottom rows
        outer:
        for (int y = source.getHeight() - 1; y >= top; y--) {
            for (int x = source.getWidth() - 1; x >= left; x--) {
                if (pixels[x + y * source.getWidth()] != 0) {
                    bottom = y + 1;
                    break outer;
                }
            }
        }

        return Bitmap.createBitmap(source, left, top, right - left, bottom - top);
    }

    /**
     * Keeps the aspect ratio; for example 1000x600 to a width of 512 gives a height of 307.2,
     * rounded to 307.
     */
    public Bitmap scaleToWidth(Bitmap source, int targetWidth) {
        int width = source.getWidth();
        int height = source.getHeight();
        float aspectRatio = (float) height / width;
        int targetHeight = Math.round(targetWidth * aspectRatio);
        return Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
    }

    /**
     * Returns to trace mode with no points and no start, then redraws. imageMatrix and
     * resultBitmap are left as they are.
     */
    public void reset() {
        points.clear();
        hasStartPoint = false;
        startPoint = null;
        this.linePaint.setColor(Color.WHITE);
        this.linePaint.setStyle(Paint.Style.STROKE);
        drawing = true;
        invalidate();
    }

    /**
     * Fits bm to the view width and centres it vertically on a transparent view-sized bitmap.
     * Because preScale comes after postTranslate, the scale is applied before the offset. For
     * example, a 1000x500 image in a 1000x1000 view gets a scale of 1 and a vertical offset of
     * 250.
     */
    public Bitmap centerInView(Bitmap bm) {

        int targetWidth = getWidth();
        int targetHeight = getHeight();

        Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

        float bmWidth = bm.getWidth();
        float bmHeight = bm.getHeight();

        Canvas canvas = new Canvas(bitmap);
        float scaleW = targetWidth / bmWidth;
        float scaleH = targetWidth / bmWidth;
        Matrix matrix = new Matrix();

        // fit to the view width and center vertically
        matrix.postTranslate(0, (getHeight() - bmHeight * scaleH) / 2);
        matrix.preScale(scaleW, scaleW);
        Paint paint = new Paint();

        paint.setFilterBitmap(true);

        canvas.drawBitmap(bm, matrix, paint);

        return bitmap;
    }

    /**
     * Keeps the aspect ratio; for example 400x800 to a height of 512 gives a width of 256.
     */
    public Bitmap scaleToHeight(Bitmap source, int targetHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        float aspectRatio = (float) width / height;
        int targetWidth = Math.round(targetHeight * aspectRatio);
        return Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
    }

    /**
     * Draws a 20 px round white stroke along the trace on a transparent view-sized bitmap and then
     * draws the cut-out over it, so a border about half the stroke width remains outside the
     * outline.
     */
    public Bitmap maskWithPath(Bitmap bitmap) {
        Bitmap outlined = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outlined);

        // thick white outline along the traced path
        Paint outlinePaint = new Paint();
        outlinePaint.setColor(context.getResources().getColor(R.color.colorWhite));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStrokeWidth(20);

        Path path = new Path();
        canvas.drawPath(path, outlinePaint);

        for (int i = 0; i < points.size(); i++) {
            // setLastPoint moves the end of the previous zero-length segment to this point, and
            // lineTo adds a new one, so the path becomes a polyline from the first point onward
            // instead of from the origin.
            path.setLastPoint(points.get(i).x, points.get(i).y);
            path.lineTo(points.get(i).x, points.get(i).y);
        }

        canvas.drawPath(path, outlinePaint);

        //then draw the cut-out bitmap over the outline
        canvas.drawBitmap(bitmap, 0, 0, outlinePaint);

        return outlined;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int i;
        if (sourceBitmap != null) {
            // Overwrites the field with its view-width copy, so after the first frame sourceBitmap
            // has the view's size.
            sourceBitmap = centerInView(sourceBitmap);
            canvas.drawBitmap(sourceBitmap, imageMatrix, null);
        }
        Path path = new Path(); // make a new path
        boolean first = true;
        // Only even indices are visited. Each one after the first is a quad control point, with
        // the next point as the curve's end. For example, with points p0 to p4 this gives moveTo
        // p0, quadTo p2 to p3, then lineTo p4, and p1 is not used.
        for (i = 0; i < points.size(); i += 2) {
            TouchPoint point = points.get(i);
            if (first) // if its the first point on the path
            {
                first = false;
                path.moveTo(point.x, point.y); // just set a starting point
            } else if (i < points.size() - 1) // if there is a next point
            {
                TouchPoint next = points.get(i + 1);
                path.quadTo(point.x, point.y, next.x, next.y); // use these to
                // make a
                // curve
            } else {
                // A point with nothing after it ends the line and is stored as endPoint.
                endPoint = points.get(i);
                path.lineTo(point.x, point.y); // otherwise do a simple line -
                // we're at the end
            }
        }
        canvas.drawPath(path, this.linePaint);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (imageMoveEnabled) {
            // Masking removes the pointer index, so a second finger going down or up matches the
            // POINTER cases whichever finger it is.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    savedMatrix.set(imageMatrix);
                    downPoint.set(event.getX(), event.getY());
                    touchMode = 1;
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    startDistance = getPointerDistance(event);
                    // A pinch starts only when the fingers are more than 5 px apart, which keeps
                    // the divisor in the zoom factor from being tiny.
                    if (startDistance > 5f) {
                        savedMatrix.set(imageMatrix);
                        computeMidPoint(midPoint, event);
                        touchMode = 2;

                    }
                    break;

                // Lifting any finger ends the gesture; the remaining finger does not drag until a
                // new ACTION_DOWN.
                case MotionEvent.ACTION_POINTER_UP:
                    touchMode = 0;
                    break;

                case MotionEvent.ACTION_UP:

                    touchMode = 0;
                    break;

                case MotionEvent.ACTION_MOVE:

                    if (touchMode == 1) // dragging
                    {
                        // The offset is measured from the first touch; for example a down at
                        // (100,100) and a move to (130,90) translate the saved matrix by (30,-10).
                        imageMatrix.set(savedMatrix);

                        imageMatrix.postTranslate(
                                event.getX() - downPoint.x,
                                event.getY() - downPoint.y);
                    } else if (touchMode == 2) //pinch zooming
                    {
                        float distance = getPointerDistance(event);
                        if (distance > 5f) {
                            imageMatrix.set(savedMatrix);
                            // For example, a start spacing of 100 and a current spacing of 150
                            // give a zoom of 1.5 about the midpoint.
                            float scale = distance / startDistance;
                            imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                    }

                    break;
            }
            invalidate();
            return true;
        } else {
            TouchPoint newPoint = new TouchPoint();
            // The coordinates are cut to whole pixels, even though the fields are floats.
            newPoint.x = (int) event.getX();
            newPoint.y = (int) event.getY();
            // Every event type adds a point while tracing, including the down and up events.
            if (this.drawing) {

                if (hasStartPoint) {
                    if (isNearStartPoint(startPoint, newPoint)) {
                        // Appending startPoint makes the outline end exactly where it began.
                        points.add(startPoint);
                        drawing = false;
                        showResultDialog();
                    } else {
                        points.add(newPoint);
                    }
                } else {
                    points.add(newPoint);
                }
                // The very first point of a trace becomes the start point.
                if (!hasStartPoint) {
                    startPoint = newPoint;
                    hasStartPoint = true;
                }
            }


            invalidate();

            if (event.getAction() == MotionEvent.ACTION_UP) {
                endPoint = newPoint;
                if (!this.drawing) {


                } else {
                    // A lift with more than 12 points closes the trace by appending startPoint,
                    // however far the finger is from the start.
                    if (points.size() > 12) {
                        if (isNearStartPoint(startPoint, endPoint)) {
                        } else {
                            // close the path at the start point
                            drawing = false;

                            points.add(startPoint);
                            showResultDialog();

                        }
                    }
                }
            }
        }
        // Every event is consumed, so the view keeps getting the move and up events of the
        // gesture.
        return true;

    }

    /**
     * Does not call invalidate, so the new image appears on the next redraw.
     */
    public void setBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;

    }

    /**
     * Unboxing means a null argument throws NullPointerException.
     */
    public void setImageMove(Boolean enabled) {

        imageMoveEnabled = enabled;

    }

}
