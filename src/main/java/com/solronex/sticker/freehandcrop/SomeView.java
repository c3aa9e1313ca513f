/*
 * A touch-driven view that shows a bitmap and lets the user trace a freehand outline over it, then
 * cuts the traced region out as a square sticker preview. In image-move mode, one finger drags and
 * two fingers pinch-zoom the display matrix. Otherwise each touch event appends a point to the
 * shared points list, which onDraw renders over the image. When the outline closes near its start,
 * or the finger lifts after enough points, showPreviewDialog masks the image with the path, adds a
 * white border, crops to the visible pixels and centres the result in 512x512. The dialog's
 * buttons and dismiss listener get this view so they can clear or finish, and reset prepares for
 * another attempt.
 */
package com.solronex.sticker.freehandcrop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.solronex.sticker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import feed.AppSettings;

public class SomeView extends View implements View.OnTouchListener {
    //these matrices will be used to move and zoom image
    Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken when a gesture starts; every move rebuilds matrix from it, so
     * offsets and scales are not compounded event by event.
     */
    Matrix savedMatrix = new Matrix();
    //paint object for drawing in onDraw
    private Paint pathPaint;

    /**
     * Static, so it is shared by every instance, and each constructor replaces it with a fresh
     * list, discarding any outline another SomeView had built.
     */
    public static List<PathPoint> points;
    Bitmap drawnBitmap;
    int strokeWidth = 2;
    /**
     * True while points are being collected; set false once the outline is closed, after which
     * touches add nothing until reset.
     */
    boolean isDrawing = true;
    PathPoint firstPoint = null;
    boolean hasFirstPoint = false;
    PathPoint lastPoint = null;
    /**
     * Replaced on every onDraw by a copy scaled to the view, and must be set before an outline
     * closes because showPreviewDialog reads its config.
     */
    Bitmap myBitmap = null;
    boolean adShown = false;
    String adMessage = "Hi, you have added more than 5 sticker into WhatsApp please watch full video \n advertisement after you can add new sticker into WhatsApp";

    Context context;
    Activity activity;
    /**
     * Both this field and loadingDialog are created only by the XML constructor and stay null when
     * the one-argument constructor is used.
     */
    private AppSettings rewardAd;
    private ProgressDialog loadingDialog;
    Matrix tempMatrix;

    /**
     * Code-created variant with a dashed outline, 10 px drawn and 20 px skipped at width 5; the
     * context must be an Activity or the cast throws ClassCastException.
     */
    public SomeView(Context context) {
        super(context);
        tempMatrix = new Matrix();
        this.context = context;
        activity = (Activity) context;
        setFocusable(true);
        setFocusableInTouchMode(true);
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setPathEffect(new DashPathEffect(new float[]{10f, 20f}, 0f));
        pathPaint.setStrokeWidth(5f);
        pathPaint.setColor(Color.WHITE);
        setOnTouchListener(this);
        points = new ArrayList<PathPoint>();
        hasFirstPoint = false;
    }

    /**
     * Layout-inflated variant with a solid 2 px white outline; it also creates the AppSettings
     * object and a loading dialog that cannot be dismissed by touching outside it.
     */
    public SomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        activity = (Activity) context;
        rewardAd = new AppSettings(context);
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage("Please wait video advertisement is loading...");
        loadingDialog.setCanceledOnTouchOutside(false);

        setFocusable(true);
        setFocusableInTouchMode(true);
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(2f);
        pathPaint.setColor(Color.WHITE);
        setOnTouchListener(this);
        points = new ArrayList<PathPoint>();
        hasFirstPoint = false;
    }

    //indicates the state the image
    int mode = NONE;
    //used to store the center of the image when zooming
    PointF mid = new PointF();
    //original distance between fingers when zooming
    float oldDist = 1f;
    // touch position where a drag started
    PointF start = new PointF();

    static final int NONE = 0;

    /**
     * Euclidean distance between the first two pointers, so the event must carry at least two;
     * pointers at (0,0) and (3,4) give 5.
     */
    private float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Stores the average of the first two pointers in point, for example (100,200) and (300,400)
     * give (200,300), reusing the caller's object instead of allocating.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * Chooses which branch of onTouch runs: transform gestures when true, outline tracing when
     * false.
     */
    boolean imageMoveEnabled = false;

    /**
     * After truncating to int, the window is exclusive on both sides, so for point (50,50) a first
     * point at (52,48) counts and (53,50) does not. Closing also needs at least 10 recorded
     * points, so a slow first stroke cannot close at once.
     */
    private boolean isClosingPoint(PathPoint first, PathPoint point) {
        int leftX = (int) (point.x - 3);
        int rightX = (int) (point.x + 3);
        int topY = (int) (point.y - 3);
        int bottomY = (int) (point.y + 3);

        if ((leftX < first.x) && (first.x < rightX)
            && (topY < first.y) && (first.y < bottomY)
           ) {
            if (points.size() >= 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * Renders the path filled with an opaque default paint, then draws the image through matrix
     * with SRC_IN so only pixels inside the fill survive, aligned with what is on screen.
     */
    private void showPreviewDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dilaog_free_hand_imag_add, null);
        builder.setView(dialogView);
        Button retryButton = dialogView.findViewById(R.id.rl_again);
        Button saveButton = dialogView.findViewById(R.id.rl_save);
        ImageView previewImage = dialogView.findViewById(R.id.dialog_imageview);
        drawnBitmap = Bitmap.createBitmap(getWidth(), getHeight(), myBitmap.getConfig());
        Canvas canvas = new Canvas(drawnBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(myBitmap, matrix, paint);
        // Order matters: the border must be added before cropping, or the crop would cut it off,
        // and squaring comes last on the cropped size.
        drawnBitmap = outlineWithStroke(drawnBitmap);
        drawnBitmap = cropToContent(drawnBitmap);
        drawnBitmap = toSquare(drawnBitmap, 512);
        previewImage.setImageBitmap(drawnBitmap);
        AlertDialog alert = builder.create();
        // The dismiss listener also gets this view, so closing the dialog any way leaves the view
        // in a state it can handle.
        retryButton.setOnClickListener(new ClearDialogClickListener(this, alert));
        saveButton.setOnClickListener(new FinishClickListener(this));
        alert.setOnDismissListener(new ClearOnDismissListener(this));
        alert.show();
    }

    /**
     * Only shrinks: width is fitted first, then height, and smaller images keep their size. For
     * example 1000x600 at size 512 becomes 512x307, placed at (0,102) because the offsets use
     * integer division before the float conversion.
     */
    private Bitmap toSquare(Bitmap bitmap, int size) {
        Bitmap newbitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(newbitmap);
        if (bitmap.getWidth() > size) {
            bitmap = scaleToWidth(bitmap, size);
        }
        if (bitmap.getHeight() > size) {
            bitmap = scaleToHeight(bitmap, size);
        }
        float centreX = (size - bitmap.getWidth()) / 2;
        float centreY = (size - bitmap.getHeight()) / 2;
        mCanvas.drawBitmap(bitmap, centreX, centreY, null);
        return newbitmap;
    }

    /**
     * Writes PNG data, so the quality argument 100 is ignored. The same file is overwritten on
     * every call. Returns the directory path (not the file path), or null when the write fails.
     */
    final String saveProfileImage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(activity);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, "profile.jpg");
        FileOutputStream fos = null;
        directory.mkdir();
        try {
            fos = new FileOutputStream(mypath);
            if (!bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * Finds the bounding box of pixels whose ARGB value is not zero, so fully transparent black
     * counts as empty. The left edge is found first and then narrows the later scans. A lone pixel
     * at (5,7) in a 10x10 bitmap yields a 1x1 crop at (5,7), and an all-zero bitmap is returned at
     * full size because the defaults are never changed.
     */
    public Bitmap cropToContent(Bitmap bitmap) {
        int firstX = 0, firstY = 0;
        int lastX = bitmap.getWidth();
        int lastY = bitmap.getHeight();
        // Pixels are copied row-major, so pixel (x,y) sits at index x + y * width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        loop:
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (pixels[x + (y * bitmap.getWidth())] != 0) {
                    firstX = x;
                    break loop;
                }
            }
        }
        loop:
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = firstX; x < bitmap.getWidth(); x++) {
                if (pixels[x + (y * bitmap.getWidth())] != 0) {
                    firstY = y;
                    break loop;
                }
            }
        }
        loop:
        for (int x = bitmap.getWidth() - 1; x >= firstX; x--) {
            for (int y = bitmap.getHeight() - 1; y >= firstY; y--) {
                if (pixels[x + (y * bitmap.getWidth())] != 0) {
                    lastX = x + 1;
                    break loop;
                }
            }
        }
        loop:
        for (int y = bitmap.getHeight() - 1; y >= firstY; y--) {
            for (int x = bitmap.getWidth() - 1; x >= firstX; x--) {
                if (pixels[x + (y * bitmap.getWidth())] != 0) {
                    lastY = y + 1;
                    break loop;
                }
            }
        }
        return Bitmap.createBitmap(bitmap, firstX, firstY, lastX - firstX, lastY - firstY);
    }

    /**
     * Keeps the aspect ratio by rounding the new height; 1000x600 at 512 becomes 512x307.
     */
    public Bitmap scaleToWidth(Bitmap image, int newSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float ratio = (float) height / width;
        int newHeight = Math.round(newSize * ratio);
        return Bitmap.createScaledBitmap(image, newSize, newHeight, true);
    }

    /**
     * Clears only the outline state, so the image, its zoom and pan, and drawnBitmap carry over to
     * the next attempt.
     */
    public void reset() {
        points.clear();
        hasFirstPoint = false;
        firstPoint = null;
        pathPaint.setColor(Color.WHITE);
        pathPaint.setStyle(Paint.Style.STROKE);
        isDrawing = true;
        invalidate();
    }

    /**
     * Scales uniformly to fill the view width and centres vertically, cropping any overflow. A
     * 500x1000 image in a 1000x1500 view scales by 2 to 2000 px tall, with offset (1500 - 2000) /
     * 2 = -250. Because preScale is applied after postTranslate, the scale acts first and the
     * translation afterwards.
     */
    public Bitmap scaleToView(Bitmap image) {
        int newWidth = getWidth();
        int newHeight = getHeight();
        Bitmap returnedBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        float originalWidth = image.getWidth(), originalHeight = image.getHeight();
        Canvas canvas = new Canvas(returnedBitmap);
        float scaleX = newWidth / originalWidth;
        // centre the scaled image vertically
        float leftOff = ((newHeight) - (originalHeight * scaleX)) / 2;
        Matrix m = new Matrix();
        m.postTranslate(0, leftOff);
        m.preScale(scaleX, scaleX);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(image, m, paint);
        return returnedBitmap;
    }

    /**
     * Mirror of scaleToWidth; 600x1000 at 512 becomes 307x512.
     */
    public Bitmap scaleToHeight(Bitmap image, int newSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float ratio = (float) width / height;
        int newWidth = Math.round(newSize * ratio);
        return Bitmap.createScaledBitmap(image, newWidth, newSize, true);
    }

    /**
     * Draws a 20 px round-joined white stroke along the outline, then the cut-out on top, so the
     * half of the stroke outside the shape shows as a border.
     */
    public Bitmap outlineWithStroke(Bitmap sourceBitmap) {
        Bitmap outlineBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas outlineCanvas = new Canvas(outlineBitmap);
        Paint strokePaint = new Paint();
        strokePaint.setColor(context.getResources().getColor(R.color.colorWhite));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(20);

        Path mPath = new Path();

        outlineCanvas.drawPath(mPath, strokePaint);

        for (int i = 0; i < points.size(); i++) {
            // setLastPoint on the empty path acts as moveTo, and later calls move the end of the
            // previous zero-length lineTo onto the new point, so the result is the polyline p0,
            // p1, and so on.
            mPath.setLastPoint(points.get(i).x, points.get(i).y);
            mPath.lineTo(points.get(i).x, points.get(i).y);
        }
        outlineCanvas.drawPath(mPath, strokePaint);
        // Drawing a bitmap with a paint uses only the paint's alpha, not its white colour, so the
        // image is not tinted.
        outlineCanvas.drawBitmap(sourceBitmap, 0, 0, strokePaint);
        return outlineBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (myBitmap != null) {
            // After the first draw the bitmap already matches the view, so later calls use scale 1
            // and offset 0 and keep its dimensions.
            myBitmap = scaleToView(myBitmap);
            canvas.drawBitmap(myBitmap, matrix, null);
        }
        Path path = new Path();
        boolean first = true;
        // Points are taken in pairs as control and end point. With 5 points this gives moveTo p0,
        // quadTo(p2,p3), lineTo p4, so odd-indexed points in between are skipped; p4 is also
        // stored as lastPoint.
        for (int i = 0; i < points.size(); i += 2) {
            PathPoint point = points.get(i);
            if (first) {
                first = false;
                path.moveTo(point.x, point.y);
            } else if (i < points.size() - 1) {
                PathPoint next = points.get(i + 1);
                path.quadTo(point.x, point.y, next.x, next.y);
            } else {
                lastPoint = points.get(i);
                path.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(path, pathPaint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageMoveEnabled) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    savedMatrix.set(matrix);
                    start.set(event.getX(), event.getY());
                    mode = DRAG;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist = distance(event);
                    Log.d("SomeView", "oldDist=" + oldDist);
                    // Pointers closer than 5 px are ignored, because such a small start distance
                    // would make the scale ratio jump.
                    if (oldDist > 5f) {
                        savedMatrix.set(matrix);
                        midPoint(mid, event);
                        mode = ZOOM;
                        Log.d("SomeView", "mode=ZOOM");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    mode = NONE;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == DRAG) {
                        matrix.set(savedMatrix);
                        matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                    } else if (mode == ZOOM) {
                        //pinch zooming
                        float newDist = distance(event);

                        if (newDist > 5f) {
                            matrix.set(savedMatrix);
                            // For example, fingers 100 px apart moving to 150 px give scale 1.5
                            // around the starting midpoint.
                            float scale = newDist / oldDist; //setting the scaling of the
                            // matrix...if scale > 1 means zoom in...if scale < 1 means zoom out
                            matrix.postScale(scale, scale, mid.x, mid.y);
                        }
                    }
                    break;
            }
            invalidate();
        } else {
            // Down, move and up events all add a point, with coordinates truncated to whole
            // pixels.
            PathPoint newPoint = new PathPoint();
            newPoint.x = (int) event.getX();
            newPoint.y = (int) event.getY();
            if (isDrawing) {
                // Appending firstPoint closes the loop exactly; since isDrawing turns false, the
                // lift check below cannot open a second dialog.
                if (hasFirstPoint && isClosingPoint(firstPoint, newPoint)) {
                    points.add(firstPoint);
                    isDrawing = false;
                    showPreviewDialog();
                } else {
                    points.add(newPoint);
                }
                // Runs after the add, so the first event both records itself as a point and
                // becomes firstPoint.
                if (!hasFirstPoint) {
                    firstPoint = newPoint;
                    hasFirstPoint = true;
                }
            }
            invalidate();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                lastPoint = newPoint;
                // On lift with more than 12 points and the end away from the start, the outline is
                // closed anyway with a straight return to the start.
                if (isDrawing && points.size() > 12
                    && !isClosingPoint(firstPoint, lastPoint)) {
                    isDrawing = false;
                    points.add(firstPoint);
                    showPreviewDialog();
                }
            }
        }
        // Returning true keeps the rest of the gesture's events coming to this listener.
        return true;
    }

    /**
     * Does not invalidate, so the new image appears on the next redraw.
     */
    public void setBitmap(Bitmap bm) {
        this.myBitmap = bm;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setImageMove(Boolean type) {
        imageMoveEnabled = type;
    }
}
