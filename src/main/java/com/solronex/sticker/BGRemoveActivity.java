/*
 * Runs an editing screen where the user removes a picture's background by erasing, restoring,
 * colour-filling or lasso-clipping over a working copy, then exports the result as a PNG. The
 * image is padded to a square, fitted to the view as scaledBitmap, copied into the base layer
 * originalBitmap, and drawn onto editBitmap, which the TouchImageView shows and the tools modify.
 * Each finished action becomes one entry across four parallel lists holding its path, touched
 * points, mode and stroke width. Undo and redo rebuild editBitmap by replaying those lists over
 * the base layer, and when the list is full the oldest entry is baked into the base layer. Saving
 * rebuilds the result at source resolution, writes it on a background task and finishes with
 * result code 5 carrying the file path.
 */
package com.solronex.sticker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solronex.sticker.bgremove.BrushView;
import com.solronex.sticker.bgremove.TouchImageView;
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.AppConstants;
import com.solronex.sticker.support.AdConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Vector;

public class BGRemoveActivity extends AppCompatActivity {
	ProgressBar progressBar;
	ImageView undoBtn;
	ImageView redoBtn;
	ImageView saveBtn;
	ImageView fitButton;
	ImageView resetBtn;
	LinearLayout mainLayout;
	LinearLayout widthContainer;
	LinearLayout thresholdContainer;
	LinearLayout topBar;
	LinearLayout bottomBar;
	LinearLayout bottomBar1;
	RelativeLayout imageContainer;
	LinearLayout adContainer;
	TextView widthText;
	TextView offsetText;

	private ProgressDialog progressDialog;
	TouchImageView imageView;
	BrushView brushView;
	public BottomNavigationView bottomNavigation;
	Point screenSize;

	/**
	 * sourceBitmap is the full-size image after square padding or rotation; scaledBitmap is it
	 * fitted to the view and is also the pixel source for restore strokes; originalBitmap is the
	 * mutable base layer that replays start from; editBitmap is what the user sees and edits;
	 * exportBitmap is what the save task writes.
	 */
	Bitmap sourceBitmap;
	Bitmap scaledBitmap;
	Bitmap exportBitmap;
	Bitmap editBitmap;
	Bitmap originalBitmap;
	Bitmap loadedBitmap;
	/**
	 * Draws into editBitmap; reloadBitmaps rebinds it each time editBitmap is replaced.
	 */
	Canvas canvas;
	/**
	 * True only when fitImageToView produced a smaller copy, in which case buildExportBitmap maps
	 * the edits back up to sourceBitmap's size.
	 */
	boolean isScaled;
	int screenWidth, containerHeight;
	int density;
	boolean hasMovedEnough;
	float brushSize = 70;
	/**
	 * Current tool: 1 erase, 2 restore, 4 threshold colour fill, 7 lasso. saveState maps it to a
	 * history mode.
	 */
	int toolMode = 1;
	final int baseTool = 1;
	/**
	 * moveCount counts move events of a stroke and stops at moveLimit; continueStroke sets
	 * hasMovedEnough on the move that reaches it.
	 */
	int moveCount;
	int moveLimit = 20;
	/**
	 * Any non-zero value makes undo, redo, zoom reset and save return without acting.
	 */
	int busyState = 0;
	boolean pendingTap;
	boolean touchInside;
	int tapX, tapY;
	/**
	 * offsetY is the screen distance in pixels between the finger and the brush for stroke tools;
	 * yOffset, set to 66 dp in adjustLayout, is subtracted instead for tap tools.
	 */
	int offsetY = 250;
	public float yOffset = 0;
	/**
	 * Stroke width in bitmap pixels, set per stroke in startStroke so it matches brushSize on
	 * screen at the current zoom.
	 */
	int strokeWidth;
	int colorThreshold = 50;
	int buttonPadding = 0;
	Path currentPath;
	Vector<Point> currentStrokePoints;
	Uri imageUri;
	String imagePath;
	/**
	 * Parallel undo lists together with strokeWidthHistory and modeHistory: index i in all four
	 * describes the same action, so every add and remove touches all four together.
	 */
	private ArrayList<Path> pathHistory = new ArrayList<Path>();
	private ArrayList<Vector<Point>> pointHistory = new ArrayList<Vector<Point>>();
	/**
	 * Redo lists mirror the undo lists; undo moves the newest entry here and redo moves it back.
	 */
	private ArrayList<Path> redoPaths = new ArrayList<Path>();
	private ArrayList<Vector<Point>> redoPointLists = new ArrayList<Vector<Point>>();
	/**
	 * History cap; saveState bakes the oldest entry into originalBitmap once this many entries are
	 * held.
	 */
	int maxUndo = 10;
	int lastX;
	int lastY;
	Vector<Integer> strokeWidthHistory = new Vector<Integer>();
	float anchorX = 0;
	float anchorY = 0;
	Vector<Integer> modeHistory = new Vector<Integer>();

	public boolean isPanning = false;
	boolean hasChanges = false;
	private BottomNavigationView.OnNavigationItemSelectedListener navListener = new NavigationListener(this);
	SeekBar thresholdSeekBar = null;
	SeekBar widthSeekBar = null;
	SeekBar offsetSeekBar = null;
	boolean hasStroke;
	Vector<Integer> strokeWidthRedo = new Vector<Integer>();
	Vector<Integer> modeRedo = new Vector<Integer>();



	/**
	 * Starts an empty path and point list for the next action; onCreate calls it before any touch
	 * can arrive.
	 */
	private void resetStroke()
	{
		currentPath = new Path();
		currentStrokePoints = new Vector<Point>();
	}

	/**
	 * Commits the current path and points as a new history entry and hands the tool fresh ones.
	 * When ten entries are already held, the oldest is baked into originalBitmap and dropped from
	 * all four lists, so undo can never go back past it.
	 */
	final void saveState()
	{
		if(pathHistory.size()>=maxUndo)
		{
			// Baking must come before the removals, since redrawBaseLayer reads index 0.
			redrawBaseLayer();
			pointHistory.remove(0);
			pathHistory.remove(0);
			modeHistory.remove(0);
			strokeWidthHistory.remove(0);
		}

		// An empty history means this is the first entry, so undo becomes possible.
		if(pathHistory.size()==0)
		{
			undoBtn.setEnabled(true);
			redoBtn.setEnabled(false);
		}

		// history modes: 1 = erase stroke, 2 = restore stroke, 6 = colour fill, 7 = clip to path
		if(toolMode==1)
			modeHistory.add(1);
		else if(toolMode==2)
			modeHistory.add(2);
		else if(toolMode==4||toolMode==3)
			modeHistory.add(6);
		else if(toolMode==7)
			modeHistory.add(7);

		strokeWidthHistory.add(strokeWidth);
		pathHistory.add(currentPath);
		// The committed Path and Vector now belong to the history; new objects are made rather
		// than reset so the stored entry is not changed by the next stroke.
		currentPath = new Path();
		pointHistory.add(currentStrokePoints);
		currentStrokePoints = new Vector<Point>();
	}

	/**
	 * Blocks all touches on the window, hides the threshold bar and shows the progress bar.
	 * BGRemoveFillTask then runs 100 ms later through a Handler on the current thread rather than
	 * at once, so these changes are applied before the task begins.
	 */
	final void beginProcessing()
	{
		thresholdContainer.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		thresholdSeekBar.setEnabled(false);

		new Handler().postDelayed(new BGRemoveFillTask(this), 100);
	}

	/**
	 * Writes exportBitmap on a background thread, with touches blocked from onPreExecute until
	 * onPostExecute. The Boolean result is not read, so a failed write only dismisses the dialog
	 * and leaves the screen open.
	 */
	private class SaveTask extends AsyncTask<String, Void, Boolean> {
		@Override
		protected void onPreExecute() {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		}

		@Override
		protected Boolean doInBackground(String... params) {
			try{
				saveTempPng(exportBitmap);
				return true;
			}
			catch (Exception e){
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			progressDialog.dismiss();
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		}
	};
	/**
	 * Keeps only the part of editBitmap inside currentPath: the current pixels are copied, the
	 * bitmap is cleared, the path is filled with an opaque default paint, and the copy is drawn
	 * back with SRC_IN so pixels survive only where the fill left alpha.
	 */
	final void clipToPath() {
		// The copy is required because the next steps clear editBitmap through this.canvas.
		Bitmap copy = editBitmap.copy(editBitmap.getConfig(), true);
		Canvas canvas = new Canvas(copy);
		canvas.drawBitmap(editBitmap, 0, 0, null);
		this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		this.canvas.drawPath(this.currentPath, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		this.canvas.drawBitmap(copy, 0, 0, paint);
		imageView.invalidate();
	}
	/**
	 * Paints the live path onto editBitmap for the erase and restore tools, then refreshes the
	 * view.
	 */
	final void drawStroke()
	{
		Paint paint = new Paint();

		if(toolMode==1)
		{
			paint.setStrokeWidth(strokeWidth);
			paint.setColor(Color.TRANSPARENT);
			paint.setStyle(Paint.Style.STROKE);
			paint.setAntiAlias(true);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeCap(Paint.Cap.ROUND);
			// SRC with a transparent colour writes zero alpha along the path, clearing pixels
			// instead of blending nothing over them.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		}
		else if(toolMode==2)
		{
			paint.setStrokeWidth(strokeWidth);
			paint.setStyle(Paint.Style.STROKE);
			paint.setAntiAlias(true);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeCap(Paint.Cap.ROUND);
			// The shader samples scaledBitmap at the same coordinates, so a restore stroke paints
			// the unedited pixels back; REPEAT only matters outside the bitmap's bounds.
			BitmapShader shader = new BitmapShader(scaledBitmap,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
			paint.setColor(Color.WHITE);
			paint.setShader(shader);
		}

		this.canvas.drawPath(this.currentPath,paint);
		imageView.invalidate();
	}

	/**
	 * Produces exportBitmap at sourceBitmap's resolution. When the working copy is scaled, a mask
	 * is built at source size that is white and then loses its white wherever editBitmap has
	 * alpha, leaving it opaque only over erased areas. Drawing that mask with DST_OUT onto a copy
	 * of sourceBitmap removes exactly those areas. A 1500×1500 working copy applied to a 2000×2000
	 * source stretches each edited pixel over about 1.33 source pixels. Without scaling the result
	 * is a plain copy of editBitmap.
	 */
	private void buildExportBitmap()
	{
		Bitmap mask = null;

		// The restore-mode green tint would make erased areas opaque here, which is why
		// startBackgroundRemoval replays with redrawHistory(true) before calling this.
		if (isScaled)
		{
			mask = Bitmap.createBitmap(sourceBitmap.getWidth(),sourceBitmap.getHeight(),sourceBitmap.getConfig());
			Canvas canvas1 = new Canvas(mask);

			Paint paint = new Paint();
			paint.setColor(Color.WHITE);

			Rect rect1 = new Rect(0, 0, editBitmap.getWidth(), editBitmap.getHeight());
			Rect rect2 = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
			canvas1.drawRect(rect2, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
			canvas1.drawBitmap(editBitmap, rect1, rect2, paint);
			exportBitmap = null;

			exportBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),sourceBitmap.getHeight(),sourceBitmap.getConfig());
			Canvas canvas = new Canvas(exportBitmap);
			canvas.drawBitmap(sourceBitmap,0,0,null);

			Paint paint1 = new Paint();
			paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
			canvas.drawBitmap(mask,0,0,paint1);
		}
		else
		{
			exportBitmap = null;
			exportBitmap = editBitmap.copy(editBitmap.getConfig(),true);
		}
	}

	public static int getImageOrientation(final Context ctx, Uri imageUri) {
		// Returns the ORIENTATION column of the first row, or 0 if the query returns no cursor or no row.
		Cursor cursor = ctx.getContentResolver().query(imageUri,new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
		if (cursor == null)
			return 0;
		try {
			if (cursor.moveToFirst()) {
				return cursor.getInt(0);
			} else {
				return 0;
			}
		}
		finally {
			cursor.close();
		}

	}

	/**
	 * Scanline flood fill: for each queued point it walks left and then right along the row while
	 * pixels match oldColor, recolours each to newColor, records it in currentStrokePoints, and
	 * queues any matching pixel directly above or below. Matching goes through colorsMatch, so it
	 * uses colorThreshold and never matches transparent pixels.
	 */
	void floodFill(Bitmap bitmap,Point start,int oldColor,int newColor)
	{
		// A transparent seed can never match, so the fill returns at once and clears touchInside.
		if(oldColor==Color.TRANSPARENT)
		{
			touchInside = false;
			return;
		}

		Queue<Point> queue = new LinkedList<>();
		queue.add(start);

		while(queue.size()>0)
		{
			Point point = queue.poll();
			// A point may be queued more than once; when newColor no longer matches oldColor, a
			// point recoloured after being queued fails this check and is skipped.
			if(colorsMatch(bitmap.getPixel(point.x, point.y),oldColor))
			{
				// point1 starts one pixel right of the seed because the left walk below covers the
				// seed itself.
				Point point1 = new Point(point.x + 1, point.y);
				while((point.x >= 0) && colorsMatch(bitmap.getPixel(point.x, point.y) , oldColor))
				{
					bitmap.setPixel(point.x, point.y,newColor);
					currentStrokePoints.add(new Point(point.x, point.y));
					if ((point.y > 0) && colorsMatch(bitmap.getPixel(point.x, point.y - 1),oldColor))
						queue.add(new Point(point.x, point.y - 1));
					if ((point.y < (bitmap.getHeight() - 1)) && colorsMatch(bitmap.getPixel(point.x, point.y + 1),oldColor))
						queue.add(new Point(point.x, point.y + 1));
					// point was already removed from the queue, so moving it in place affects no
					// queued entry.
					point.x--;
				}
				while ((point1.x < bitmap.getWidth()) && colorsMatch(bitmap.getPixel(point1.x, point1.y), oldColor))
				{
					bitmap.setPixel(point1.x, point1.y, newColor);
					currentStrokePoints.add(new Point(point1.x, point1.y));

					if ((point1.y > 0) && colorsMatch(bitmap.getPixel(point1.x, point1.y - 1),oldColor))
						queue.add(new Point(point1.x, point1.y - 1));
					if ((point1.y < (bitmap.getHeight() - 1)) && colorsMatch(bitmap.getPixel(point1.x, point1.y + 1),oldColor))
						queue.add(new Point(point1.x, point1.y + 1));

					point1.x++;
				}
			}
		}
	}

	/**
	 * On API 23 and later asks for dark status-bar icons and paints the bar white; older versions
	 * are left unchanged.
	 */
	@TargetApi(23)
	public static void setLightStatusBar(View view, Activity activity){
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			activity.getWindow().setStatusBarColor(Color.WHITE);
		}
	}

	/**
	 * Extends the live path to the touch point mapped into bitmap pixels: the brush offset is
	 * removed, then the view's translation, then the zoom. A touch at (500, 900) with offsetY 250,
	 * translation (100, 50) and zoom 2 lands at ((500−100)/2, (900−250−50)/2) = (200, 300).
	 */
	void continueStroke(TouchImageView imageView, Bitmap image,float x,float y)
	{
		if(moveCount< moveLimit)
		{
			moveCount++;
			if(moveCount== moveLimit)
			{
				hasMovedEnough = true;
			}
		}
		float zoomLevel = getImageZoom();
		y -= offsetY;
		PointF point = getImageOffset();
		x -= point.x;
		x /= zoomLevel;
		y -= point.y;
		y /= zoomLevel;
		int x2 = (int)x;
		int y2 = (int)y;
		// hasStroke turns true once any point falls strictly inside the bitmap; points on the edge
		// or outside still extend the path.
		if(!hasStroke)
		{
			if(x2>0 && x2<image.getWidth() && y2>0 && y2<image.getHeight())
			{
				hasStroke = true;
			}
		}
		this.currentPath.lineTo(x2,y2);
	}

	/**
	 * Tap handling: maps the touch with yOffset instead of the brush offset, and if it lands on
	 * the bitmap stores it in tapX and tapY and starts beginProcessing. The bounds test accepts x
	 * equal to the width and y equal to the height.
	 */
	void beginTouch(float x,float y)
	{
		this.touchInside = false;

		float zoomLevel = getImageZoom();
		y -= yOffset;
		PointF point = getImageOffset();
		x -= point.x;
		x /= zoomLevel;
		y -= point.y;
		y /= zoomLevel;
		int x2 = (int)x;
		int y2 = (int)y;
		if(x2>=0 && x2<=this.editBitmap.getWidth() && y2>=0 && y2<=this.editBitmap.getHeight())
		{
			this.touchInside = true;
			tapX = x2;
			tapY = y2;
			pendingTap = false;
			beginProcessing();
		}

	}

	final void startStroke(TouchImageView imageView,Bitmap image,float x,float y)
	{
		int x2;
		int y2;

		float zoomLevel = getImageZoom();
		// brushY holds the touch y minus offsetY, and brushX holds the touch x. The brush is drawn
		// offsetY pixels above the finger.
		float brushY = y - offsetY;
		float brushX = x;

		// A new stroke discards anything that was undone.
		if (redoPaths.size() > 0)
			clearRedo();



		PointF point = getImageOffset();
		x = brushX - point.x;
		x /= zoomLevel;
		brushY -= point.y;
		brushY /= zoomLevel;
		x2 = (int)x;
		y2 = (int)brushY;
		currentPath.moveTo(x2,y2);
		// The lasso remembers its start point in lastX and lastY.
		if(toolMode==7)
		{
			lastX = x2;
			lastY = y2;
		}
		// Dividing by zoom keeps the stroke at brushSize on screen: brushSize 70 at zoom 2 gives
		// 35 bitmap pixels, truncated to an int.
		this.strokeWidth = (int)(brushSize/zoomLevel);
	}

	/**
	 * Centres source on a transparent dimens×dimens bitmap, first shrinking it by width and then
	 * by height if it is larger. onCreate passes the larger side, so no shrinking happens there
	 * and an 800×600 image is drawn at (0, 100) inside an 800×800 square.
	 */
	private Bitmap padToSquare(Bitmap source,int dimens)
	{
		Bitmap output = Bitmap.createBitmap(dimens,dimens, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Bitmap newBitmap = null;
		if(source.getWidth()>dimens)
		{
			newBitmap = scaleToWidth(source,dimens);
			source = newBitmap;
		}

		if(source.getHeight()>dimens)
		{
			newBitmap = scaleToHeight(source,dimens);
			source = newBitmap;
		}

		canvas.drawBitmap(source,(dimens-source.getWidth())/2,(dimens-source.getHeight())/2,null);
		return output;
	}

	/**
	 * Threshold tool tap: maps the touch to bitmap pixels with yOffset, and if it hits a
	 * non-transparent pixel, clears every pixel in the whole bitmap whose colour matches it within
	 * colorThreshold, not only the connected region. The tapped pixel matches itself, so points
	 * are recorded, the redo lists are cleared and the change is committed with saveState.
	 */
	void floodFillAtPoint(float x,float y)
	{
		touchInside = false;

		float zoomLevel = getImageZoom();
		y -= yOffset;
		PointF point = getImageOffset();
		x -= point.x;
		x /= zoomLevel;
		y -= point.y;
		y /= zoomLevel;
		int x2 = (int)x;
		int y2 = (int)y;
		if(x2>=0 && x2<editBitmap.getWidth() && y2>=0 && y2<editBitmap.getHeight())
		{
			int colorAtPos = editBitmap.getPixel(x2, y2);
			if (colorAtPos != Color.TRANSPARENT)
			{
				tapX = x2;
				tapY = y2;
				replaceMatchingColor(editBitmap,colorAtPos,Color.TRANSPARENT);
				if(currentStrokePoints.size()!=0)
				{
					touchInside = true;
					if (redoPaths.size() > 0)
						clearRedo();
					saveState();
				}
			}
		}
	}

	/**
	 * Moves the newest entry of all four history lists to the redo lists and rebuilds editBitmap
	 * by replay. Does nothing while busyState is set or the history is empty.
	 */
	public void undo()
	{
		if(busyState != 0)
		{
			return;
		}
		touchInside = false;

		int size = pathHistory.size();
		if(size!=0)
		{
			// Removing the only entry leaves nothing to undo.
			if(size==1)
				undoBtn.setEnabled(false);
			redoPointLists.add(pointHistory.remove(size-1));
			redoPaths.add(pathHistory.remove(size-1));
			modeRedo.add(modeHistory.remove(size-1));
			strokeWidthRedo.add(strokeWidthHistory.remove(size-1));

			if(!redoBtn.isEnabled())
				redoBtn.setEnabled(true);
			redrawHistory(false);
		}
	}

	/**
	 * If the newest entry is a colour fill, copies its recorded pixels back from scaledBitmap into
	 * editBitmap and drops the entry from all four lists without adding it to redo. Other modes
	 * are left as they are. It reads index size−1, so the history must hold at least one entry.
	 */
	public void revertRestore()
	{
		int index = pathHistory.size()-1;
		int mode =  modeHistory.get(index);
		if(mode==6)
		{
			Vector<Point> points = pointHistory.get(index);
			for(int b=0;b<points.size();b++)
			{
				Point point = points.get(b);
				editBitmap.setPixel(point.x,point.y,scaledBitmap.getPixel(point.x,point.y));
			}
			pointHistory.remove(index);
			pathHistory.remove(index);
			modeHistory.remove(index);
			strokeWidthHistory.remove(index);
		}
	}

	/**
	 * Moves the brush circle by the change in offset: going from 250 to 300 adds 50 to centerY.
	 */
	public void syncBrushOffset()
	{
		brushView.centerY += offsetY-brushView.offset;
		brushView.offset = offsetY;
		brushView.invalidate();
	}

	/**
	 * The circle's radius is half the brush size in screen pixels.
	 */
	public void syncBrushSize()
	{
		brushView.radius = brushSize/2;
		brushView.invalidate();
	}

	/**
	 * Stores the last picked image path in the default shared preferences; commit writes
	 * synchronously, and the key is not written when imagePath is null.
	 */
	public void savePathPreference()
	{
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		if(imagePath!=null)
			editor.putString("imagePath",imagePath);
		editor.commit();
	}

	/**
	 * Hands touches to the image view's pan and zoom handling and switches the brush overlay to
	 * mode 0.
	 */
	public void setPanMode()
	{
		this.imageView.setPan(true);
		isPanning = true;
		this.brushView.setMode(0);
		brushView.invalidate();
	}

	/**
	 * Scales to the given width keeping aspect ratio, with filtering: 1000×500 to width 400 gives
	 * 400×200.
	 */
	public Bitmap scaleToWidth(Bitmap bitmap,int width)
	{
		int originalWidth = bitmap.getWidth();
		int originalHeight = bitmap.getHeight();

		int scaledHeight = Math.round((float)originalHeight / originalWidth * width);
		return Bitmap.createScaledBitmap(bitmap, width, scaledHeight, true);
	}

	/**
	 * Places the brush circle at a screen point with the current offset and radius.
	 */
	public void setBrushPosition(float centerx,float centery)
	{
		this.brushView.offset = offsetY;
		this.brushView.centerX = centerx;
		this.brushView.centerY = centery;
		this.brushView.radius = brushSize/2;
		this.brushView.invalidate();
	}

	/**
	 * Writes bitmap as a PNG to the app-private file BITMAP_EDITED, replacing earlier content;
	 * failures are only logged.
	 */
	public void saveEditedBitmap(Bitmap bitmap)
	{
		try {
			FileOutputStream fileOutputStream = openFileOutput("BITMAP_EDITED", Context.MODE_PRIVATE);
			bitmap.compress(Bitmap.CompressFormat.PNG,100,fileOutputStream);
			fileOutputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets every pixel matching mask within colorThreshold to replace and records each in
	 * currentStrokePoints, which lets redrawHistory replay the fill and revertRestore reverse it.
	 * It scans the whole bitmap column by column with one getPixel per pixel.
	 */
	public void replaceMatchingColor(Bitmap image,int mask,int replace)
	{
		for(int x=0;x<image.getWidth();x++)
		{
			for(int y=0;y<image.getHeight();y++)
			{
				if(colorsMatch(image.getPixel(x,y),mask)) {
					image.setPixel(x, y, replace);
					currentStrokePoints.add(new Point(x, y));
				}
			}
		}
		imageView.invalidate();
	}

	/**
	 * Loads a banner only when AdConfig reports a connection and AdsManager.featureOneUnlocked is
	 * false; otherwise hides both the label and the banner. The request carries a content-rating
	 * extra of T and a test device id from resources.
	 */
	public void setupAds(final TextView textView,AdView adView,Context context)
	{
		if(AdConfig.getInstance().isConnected(context) && !AdsManager.featureOneUnlocked)
		{
			Bundle extras = new Bundle();
			extras.putString("max_ad_content_rating","T");
			AdRequest.Builder builder = new AdRequest.Builder();
			builder.addTestDevice(context.getResources().getString(R.string.admob_test_id));
			builder.addNetworkExtrasBundle(AdMobAdapter.class,extras);
			adView.loadAd(builder.build());
			adView.setAdListener(new BgRemoveAdListener(this,textView,adView));
		}
		else
		{
			textView.setVisibility(View.GONE);
			adView.setVisibility(View.GONE);
		}
	}

	/**
	 * Rebuilds editBitmap: clears it, draws originalBitmap, then replays every history entry in
	 * order, since later entries act on earlier results, for example a lasso clip after an erase
	 * keeps the erased holes. Stroke entries draw their path, colour-fill entries clear their
	 * recorded pixels, lasso entries clip like clipToPath, and unknown modes are skipped. With
	 * forExport false and the restore tool active it adds the green preview; with true the plain
	 * result is left.
	 */
	public void redrawHistory(boolean forExport)
	{
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		canvas.drawBitmap(originalBitmap, 0, 0, null);

		int n = pathHistory.size();
		for(int i=0;i<n;i++)
		{
			int width = strokeWidthHistory.get(i);
			int mode = modeHistory.get(i);

			Paint paint = new Paint();
			if(mode==1)
			{
				paint.setColor(Color.TRANSPARENT);
				paint.setStyle(Paint.Style.STROKE);
				paint.setAntiAlias(true);
				paint.setStrokeJoin(Paint.Join.ROUND);
				paint.setStrokeCap(Paint.Cap.ROUND);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
				paint.setStrokeWidth(width);
			}
			else if(mode==2)
			{
				paint.setStrokeWidth(width);
				paint.setStyle(Paint.Style.STROKE);
				paint.setAntiAlias(true);
				paint.setStrokeJoin(Paint.Join.ROUND);
				paint.setStrokeCap(Paint.Cap.ROUND);
				BitmapShader shader = new BitmapShader(scaledBitmap,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
				paint.setColor(Color.WHITE);
				paint.setShader(shader);
			}
			else if(mode==6)
			{
				Vector<Point> points = pointHistory.get(i);
				for(int b=0;b<points.size();b++)
				{
					Point point = points.get(b);
					editBitmap.setPixel(point.x,point.y,Color.TRANSPARENT);
				}
				// continue skips the shared drawPath below, which only the two stroke modes need.
				continue;
			}
			else if(mode==7)
             {
                 // The clip works directly on editBitmap, so it also clips everything replayed
                 // before it.
                 Bitmap copy = editBitmap.copy(editBitmap.getConfig(), true);
                 Canvas canvas1 = new Canvas(copy);
                 canvas1.drawBitmap(editBitmap, 0, 0, null);
                 Canvas canvas2 = new Canvas(editBitmap);
                 canvas2.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                 Paint paint1 = new Paint();
                 canvas2.drawPath(this.pathHistory.get(i), paint1);
                 paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                 canvas2.drawBitmap(copy, 0, 0, paint1);
                 continue;
             }
			else
				continue;
             this.canvas.drawPath(this.pathHistory.get(i),paint);
		}

		if(!forExport)
		{
			// Restore preview: the edited pixels are drawn over scaledBitmap tinted green at alpha
			// 150, so erased areas show as tinted originals that a restore stroke can paint back.
			if(toolMode==2)
			{
				// The snapshot is needed because the next draws overwrite editBitmap itself.
				Bitmap copy = editBitmap.copy(editBitmap.getConfig(),false);
				canvas.drawBitmap(scaledBitmap,0,0,null);
				canvas.drawColor(Color.argb(150,0,255,20));
				canvas.drawBitmap(copy,0,0,null);
			}
			imageView.invalidate();
		}
	}

	/**
	 * Compares only red, green and blue, each within colorThreshold; alpha is ignored except that
	 * a pixel equal to Color.TRANSPARENT matches nothing, itself included. With threshold 50,
	 * (100, 100, 100) matches (140, 60, 130) since the differences are 40, 40 and 30, but not
	 * (160, 100, 100).
	 */
	public boolean colorsMatch(int color1,int color2)
	{
		if(color1==Color.TRANSPARENT || color2==Color.TRANSPARENT)
			return false;

		if(color1==color2)
			return true;

		int r0 = Color.red(color1);
		int g0 = Color.green(color1);
		int b0 = Color.blue(color1);
		int r1 = Color.red(color2);
		int g1 = Color.green(color2);
		int b1 = Color.blue(color2);

		int rDiff = Math.abs(r0 - r1);
		int gDiff = Math.abs(g0 - g1);
		int bDiff = Math.abs(b0 - b1);

		if(rDiff<=colorThreshold && gDiff<=colorThreshold && bDiff<=colorThreshold)
		{
			return true;
		}
		else
		{
			return false;
		}

	}

	/**
	 * Counterpart of scaleToWidth: 600×1200 to height 400 gives 200×400.
	 */
	public Bitmap scaleToHeight(Bitmap bitmap,int height)
	{
		int originalWidth = bitmap.getWidth();
		int originalHeight = bitmap.getHeight();

		int scaledWidth = Math.round((float)originalWidth / originalHeight * height);
		return Bitmap.createScaledBitmap(bitmap, scaledWidth, height, true);
	}

	/**
	 * Fits sourceBitmap to the view keeping aspect ratio: wider images take screenWidth, others
	 * take containerHeight. A 2000×2000 source in a 1500-pixel container gets 1500×1500 at scale
	 * 0.75 and sets isScaled. If the target would be larger than the source, as for 800×800,
	 * sourceBitmap itself is returned, so scaledBitmap and sourceBitmap are then the same object.
	 */
	public Bitmap fitImageToView(boolean fit)
	{
		float imageWidth = sourceBitmap.getWidth();
		float imageHeight = sourceBitmap.getHeight();
		float targetWidth = imageWidth;
		float targetHeight = imageHeight;

		if(imageWidth>imageHeight)
		{
			targetWidth = (float)screenWidth;
			targetHeight = ((float)screenWidth*imageHeight)/imageWidth;
		}
		else
		{
			targetHeight = (float)containerHeight;
			targetWidth = ((float)containerHeight*imageWidth)/imageHeight;
		}

		if(targetWidth>imageWidth || targetHeight>imageHeight)
		{
			return sourceBitmap;
		}
		else
		{
			Bitmap finalBitmap = Bitmap.createBitmap((int)targetWidth, (int)targetHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(finalBitmap);
			float scale = targetWidth/imageWidth;
			Matrix matrix = new Matrix();
			// With postTranslate followed by preScale, the scale is applied to the image before
			// the vertical centring shift.
			matrix.postTranslate(0, (targetHeight-imageHeight*scale)/2);
			matrix.preScale(scale, scale);

			Paint paint = new Paint();
			paint.setFilterBitmap(true);
			canvas.drawBitmap(sourceBitmap, matrix, paint);
			isScaled = true;
			return finalBitmap;
		}
	}

	/**
	 * Returns the DATA column of the first row for a content Uri, or null when there is no cursor,
	 * no such column or no row; the cursor is closed on every path.
	 */
	public String getFilePath(Context context, Uri uri)
	{
		Cursor cursor = null;
		try {
			String proj[] = { MediaStore.Images.Media.DATA };
			cursor = context.getContentResolver().query(uri,  proj, null, null, null);
			if (cursor == null)
				return null;
			int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			if (column_index < 0 || !cursor.moveToFirst())
				return null;
			return cursor.getString(column_index);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// bakes the oldest history entry into the base bitmap
	public void redrawBaseLayer()
	{
		// Draws straight into originalBitmap, so the baked edit can no longer be undone; only
		// index 0 is processed, with the same mode rules as redrawHistory.
		Canvas canvas = new Canvas(originalBitmap);
			for(int i=0;i<1;i++)
			{
				int width = strokeWidthHistory.get(i);
				int mode = modeHistory.get(i);

				Paint paint = new Paint();
				if(mode==1)
				{
					paint.setColor(Color.TRANSPARENT);
					paint.setStyle(Paint.Style.STROKE);
					paint.setAntiAlias(true);
					paint.setStrokeJoin(Paint.Join.ROUND);
					paint.setStrokeCap(Paint.Cap.ROUND);
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
					paint.setStrokeWidth(width);
				}
				else if(mode==2)
				{
					paint.setStrokeWidth(width);
					paint.setStyle(Paint.Style.STROKE);
					paint.setAntiAlias(true);
					paint.setStrokeJoin(Paint.Join.ROUND);
					paint.setStrokeCap(Paint.Cap.ROUND);
					BitmapShader shader = new BitmapShader(scaledBitmap,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
					paint.setColor(Color.WHITE);
					paint.setShader(shader);

				}
				else if(mode==6)
				{
					Vector<Point> points = pointHistory.get(i);
					for(int b=0;b<points.size();b++)
					{
						Point point = points.get(b);
						originalBitmap.setPixel(point.x,point.y,Color.TRANSPARENT);
					}
					continue;

				}
				else if(mode==7)
                {
                    Bitmap copy = originalBitmap.copy(originalBitmap.getConfig(), true);
                    Canvas canvas1 = new Canvas(copy);
                    canvas1.drawBitmap(originalBitmap, 0, 0, null);
                    Canvas canvas2 = new Canvas(originalBitmap);
                    canvas2.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    Paint paint1 = new Paint();
                    paint1.setAntiAlias(true);
                    canvas2.drawPath(this.pathHistory.get(i), paint1);
                    paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas2.drawBitmap(copy, 0, 0, paint1);
                    continue;
                }
				else
					continue;

				canvas.drawPath(pathHistory.get(i),paint);
			}
	}

	/**
	 * Writes bitmap to bgtemp.png under AppConstants.rootPath at full PNG quality. Write errors
	 * are logged and rethrown, and compress returning false becomes an IOException.
	 */
	public void saveTempPng(Bitmap bitmap) throws IOException
	{
		File file = new File ( AppConstants.rootPath+"/bgtemp.png");

		try {
			FileOutputStream out = new FileOutputStream (file);
			boolean written = bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG,100, out);
			try {
				out.flush();
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
			out.close();
			if(!written)
				throw new IOException("PNG not written: "+file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw e;

		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}

		// Reached only when the write succeeded; a failure goes to SaveTask's catch and the screen
		// stays open. The caller gets the file path in MESSAGE under result code 5.
		Intent returnIntent = new Intent();
		returnIntent.putExtra("MESSAGE",file.toString());
		this.setResult(5,returnIntent);
		finish();
	}

	/**
	 * Switches to the erase brush. When leaving restore, toolMode is changed before redrawHistory
	 * so the replay leaves out the green preview.
	 */
	public void setEraseMode()
	{
		widthContainer.setVisibility(View.VISIBLE);
		thresholdContainer.setVisibility(View.INVISIBLE);
		if(toolMode==2)
		{
			toolMode = 1;
			redrawHistory(false);
		}
		this.imageView.setPan(false);
		isPanning = false;
		toolMode = 1;
		this.brushView.setMode(1);
		brushView.invalidate();
	}

	/**
	 * Ignored while busyState is non-zero.
	 */
	public void resetImageZoom()
	{
		if(busyState != 0)
			return;
		this.imageView.resetZoom();
	}

	/**
	 * Every touch-to-bitmap mapping here subtracts this translation and then divides by
	 * getImageZoom.
	 */
	public PointF getImageOffset()
	{
		return imageView.getTranslation();
	}

	public float getImageZoom()
	{
		return imageView.getCurrentZoom();
	}

	/**
	 * Looks up views, styles the three seek bars and attaches the navigation listener;
	 * adjustLayout and bindClickListeners use these fields, so this runs first. The last line
	 * selects the erase item in the navigation view.
	 */
	public void bindViews()
	{
		this.mainLayout = findViewById(R.id.mainLayOut);
		this.widthContainer = findViewById(R.id.widthcontainer);
		this.thresholdContainer = findViewById(R.id.thresholdcontainer);
		this.thresholdContainer.setVisibility(View.GONE);
		this.imageView = findViewById(R.id.drawingImageView);
		this.brushView = findViewById(R.id.brushContainingView);
		this.topBar = findViewById(R.id.topBar);
		this.bottomBar = findViewById(R.id.bottomBar);
		this.bottomBar1 = findViewById(R.id.bottomBar1);
		this.imageContainer = findViewById(R.id.imageViewContainer);
		this.adContainer = findViewById(R.id.adContainer);
		this.fitButton = findViewById(R.id.fitBtn);
		this.resetBtn = findViewById(R.id.resetBtn);
		this.saveBtn = findViewById(R.id.shareBtn);
		this.undoBtn = findViewById(R.id.undoBtn);
		this.redoBtn = findViewById(R.id.redoBtn);
		offsetSeekBar = findViewById(R.id.offsetSeekBar);
		offsetSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar));
		this.widthSeekBar = findViewById(R.id.widthSeekBar);
		this.widthSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar));
		this.thresholdSeekBar = findViewById(R.id.thresholdSeekBar);
		this.thresholdSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar));
		this.offsetText = findViewById(R.id.ofsetText);
		this.widthText = findViewById(R.id.widthText);
		this.bottomNavigation = findViewById(R.id.navigationnavigation);
		this.bottomNavigation.setOnNavigationItemSelectedListener(this.navListener);
		bottomNavigation.setSelectedItemId(R.id.eraseBtn);
	}

	/**
	 * Replaces the working image and restarts editing through reloadBitmaps, which also clears
	 * history. Request 2 takes a Bitmap from the data extra; request 1 decodes the picked Uri and
	 * rotates it by the media orientation column.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode!=RESULT_CANCELED){

			if(requestCode==2 && resultCode==RESULT_OK)
			{
				if(sourceBitmap!=null)
				{
					sourceBitmap.recycle();
					sourceBitmap = null;
				}
				sourceBitmap = (Bitmap) data.getExtras().get("data");
				resetImageZoom();
				reloadBitmaps();
			}
			else if(requestCode==1 && resultCode==RESULT_OK)
			{
				imageUri = data.getData();
				imagePath = getFilePath(this,imageUri);

				try
				{
					// Opened before the current bitmaps are recycled, so a picture that cannot be
					// opened leaves the one being edited in place.
					InputStream in = getContentResolver().openInputStream(imageUri);
					if(sourceBitmap!=null)
					{
						sourceBitmap.recycle();
						sourceBitmap = null;
					}
					if(scaledBitmap!=null)
					{
						scaledBitmap.recycle();
						scaledBitmap = null;
					}
					if(editBitmap!=null)
					{
						editBitmap.recycle();
						editBitmap = null;
					}
					sourceBitmap = BitmapFactory.decodeStream(in);
					in.close();
					Bitmap bitmap = sourceBitmap;
					Matrix matrix1 = new Matrix();
					// getImageOrientation yields 0, meaning no rotation, when the column cannot be
					// read.
					matrix1.postRotate(getImageOrientation(getBaseContext(), data.getData()));
					sourceBitmap = Bitmap.createBitmap(sourceBitmap,0,0,sourceBitmap.getWidth(),sourceBitmap.getHeight(),matrix1,true);
					resetImageZoom();
					reloadBitmaps();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Sets up the screen in order: views, layout sizes that fitImageToView needs, click listeners,
	 * then the image from the file path in the picname extra, padded to a square and passed to
	 * reloadBitmaps. Each seek bar gets its range and start value before its listener is attached,
	 * so those starting values do not reach the listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_bgremove);
		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		progressBar = findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please wait.");
		this.resetStroke();
		bindViews();
		adjustLayout();
		bindClickListeners();

		String imageName = getIntent().getStringExtra("picname");
		loadedBitmap = BitmapFactory.decodeFile(imageName);
		int width = loadedBitmap.getWidth();
		int height = loadedBitmap.getHeight();
		int maxDimension = width<=height?height:width;
		loadedBitmap = padToSquare(loadedBitmap,maxDimension);

		int dimens = screenSize.x;
		dimens = 500*density;

		sourceBitmap = loadedBitmap;
		reloadBitmaps();

		setBrushPosition(screenSize.x/2,screenSize.y/2);
		this.imageView.setOnTouchListener(new BGRemoveTouchListener(this));
		this.widthSeekBar.setMax(150);
		// Width bar: range 0 to 150, starting at brushSize minus 20, that is 50.
		this.widthSeekBar.setProgress((int)(brushSize-20));
		this.widthSeekBar.setOnSeekBarChangeListener(new BGRemoveBrushSizeListener(this));
		offsetSeekBar.setMax(350);
		// Offset bar: range 0 to 350, starting at 250.
		offsetSeekBar.setProgress(offsetY);
		offsetSeekBar.setOnSeekBarChangeListener(new BGRemoveOffsetListener(this));
		this.thresholdSeekBar.setMax(50);
		this.thresholdSeekBar.setProgress(25);
		this.thresholdSeekBar.setOnSeekBarChangeListener(new BGRemoveThresholdListener(this));

		AdsManager.showInterstitial(this, false);
		setupAds(findViewById(R.id.txtMessageAds),findViewById(R.id.adView),this);

		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Window window = this.getWindow();
			window.setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
			toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

			BGRemoveActivity.setLightStatusBar(imageView,this);

		} else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
		}
	}

	/**
	 * Before recycling, stores the image path and writes the plain edited image, replayed without
	 * the restore preview, to BITMAP_EDITED.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		savePathPreference();
		redrawHistory(true);
		saveEditedBitmap(editBitmap);
		if(originalBitmap!=null)
		{
			originalBitmap.recycle();
			originalBitmap = null;
		}

		if(sourceBitmap!=null)
		{
			sourceBitmap.recycle();
			sourceBitmap = null;
		}

		if(scaledBitmap!=null)
		{
			scaledBitmap.recycle();
			scaledBitmap = null;
		}

		if(editBitmap!=null)
		{
			editBitmap.recycle();
			editBitmap = null;
		}

		if(exportBitmap!=null)
		{
			exportBitmap.recycle();
			exportBitmap = null;
		}
	}

	/**
	 * Volume-down closes the editor with result code 5 and an empty MESSAGE, the same code
	 * saveTempPng uses with a file path.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_VOLUME_DOWN && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			Intent returnIntent = new Intent();
			returnIntent.putExtra("MESSAGE", "");
			setResult(5, returnIntent);
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Lasso tool (7) with brush overlay mode 3; when leaving restore the redraw drops the green
	 * preview.
	 */
	public void setLassoMode()
	{
		widthContainer.setVisibility(View.VISIBLE);
		thresholdContainer.setVisibility(View.INVISIBLE);
		if(toolMode==2)
		{
			toolMode = 7;
			redrawHistory(false);
		}
		this.imageView.setPan(false);
		isPanning = false;
		toolMode = 7;
		this.brushView.setMode(3);
		brushView.invalidate();
	}

	/**
	 * Switches to the restore brush. Coming from another tool it paints the green-tinted preview
	 * over editBitmap once; afterwards redrawHistory adds it again after each replay while this
	 * mode is active.
	 */
	public void setRestoreMode()
	{
		if(toolMode!=2)
		{
			// Snapshot first, because drawing scaledBitmap next covers editBitmap entirely.
			Bitmap copy = editBitmap.copy(editBitmap.getConfig(),false);
			canvas.drawBitmap(scaledBitmap,0,0,null);
			canvas.drawColor(Color.argb(150,0,255,20));
			canvas.drawBitmap(copy,0,0,null);
		}
		widthContainer.setVisibility(View.VISIBLE);
		thresholdContainer.setVisibility(View.INVISIBLE);
		this.imageView.setPan(false);
		isPanning = false;
		toolMode = 2;
		this.brushView.setMode(1);
		brushView.invalidate();
	}

	/**
	 * Mirror of undo: moves the newest redo entry back onto all four history lists and replays.
	 */
	public void redo()
	{
		if(busyState != 0)
		{
			return;
		}
		touchInside = false;

		int size = redoPaths.size();
		if(size!=0)
		{
			if(size==1)
				redoBtn.setEnabled(false);
			pointHistory.add(redoPointLists.remove(size-1));
			pathHistory.add(redoPaths.remove(size-1));
			modeHistory.add(modeRedo.remove(size-1));
			strokeWidthHistory.add(strokeWidthRedo.remove(size-1));

			if(!undoBtn.isEnabled())
				undoBtn.setEnabled(true);
			redrawHistory(false);
		}
	}

	/**
	 * Confirmation dialog; the Yes and No handlers are separate listener classes holding this
	 * activity.
	 */
	public void showResetDialog()
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Reset Image");
		alertDialog.setMessage("Are you sure you want to reset this image?");

		alertDialog.setNegativeButton("No",new BGRemoveCancelListener(this));

		alertDialog.setPositiveButton("Yes",new BGRemoveResetListener(this));

		alertDialog.show();
	}

	/**
	 * Empties both undo and redo lists and disables both buttons; reloadBitmaps calls it because
	 * entries refer to pixel positions in the old working bitmap.
	 */
	public void clearHistory()
	{
		undoBtn.setEnabled(false);
		redoBtn.setEnabled(false);
		pointHistory.clear();
		redoPointLists.clear();
		pathHistory.clear();
		strokeWidthHistory.clear();
		modeHistory.clear();
		redoPaths.clear();
		strokeWidthRedo.clear();
		modeRedo.clear();
	}

	/**
	 * Called whenever a new action starts, since undone entries no longer apply after it.
	 */
	public void clearRedo()
	{
		redoBtn.setEnabled(false);
		redoPointLists.clear();
		redoPaths.clear();
		strokeWidthRedo.clear();
		modeRedo.clear();
	}

	/**
	 * Rebuilds the working bitmaps from sourceBitmap: old scaled and edit bitmaps are recycled, a
	 * fitted copy is made, originalBitmap becomes a mutable ARGB_8888 copy of it, and editBitmap a
	 * new bitmap of the same size drawn from it and shown in the view. History is then cleared and
	 * the erase tool selected. sourceBitmap and the screen sizes must already be set.
	 */
	public void reloadBitmaps()
	{
		isScaled = false;
		if(scaledBitmap!=null)
		{
			scaledBitmap.recycle();
			scaledBitmap = null;
		}

		if(editBitmap!=null)
		{
			editBitmap.recycle();
			editBitmap = null;
		}
		canvas = null;
		// fitImageToView may set isScaled to true, which is why it is reset first.
		scaledBitmap = fitImageToView(true);
		originalBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
		editBitmap = Bitmap.createBitmap(originalBitmap.getWidth(),originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);

		canvas = new Canvas(editBitmap);
		canvas.drawBitmap(originalBitmap, 0, 0, null);
		imageView.setImageBitmap(editBitmap);
		clearHistory();
		setEraseMode();
	}

	public void bindClickListeners()
	{
		fitButton.setOnClickListener(new BGRemoveFitClickListener(this));
		resetBtn.setOnClickListener(new BGRemoveResetClickListener(this));
		this.undoBtn.setOnClickListener(new BGRemoveUndoClickListener(this));
		this.redoBtn.setOnClickListener(new BGRemoveRedoClickListener(this));
		this.saveBtn.setOnClickListener(new BGRemoveSaveClickListener(this));
	}

	public void adjustLayout()
	{
		Display display = getWindowManager().getDefaultDisplay();
		screenSize = new Point();
		display.getSize(screenSize);

		// density is the display density truncated to an int, so 2.75 becomes 2.
		density = (int) getResources().getDisplayMetrics().density;
		yOffset = 66*density;

		int h = screenSize.y/density;

		if(h>=400)
		{
			int d = h;
		}

		Rect r = new Rect();
		View view = getWindow().getDecorView();
		view.getWindowVisibleDisplayFrame(r);

		// The image container takes the screen height minus the four bars, for example 2000 −
		// 4×150 = 1400.
		int containerHeight = screenSize.y;
		containerHeight -= topBar.getLayoutParams().height;
		containerHeight -= bottomBar.getLayoutParams().height;
		containerHeight -= bottomBar1.getLayoutParams().height;
		containerHeight -= adContainer.getLayoutParams().height;

		imageContainer.getLayoutParams().height = containerHeight;
		// Places the progress bar 33 dp left of and above the centre of the screen width and
		// container height.
		progressBar.setTranslationX((screenSize.x/2)-(33*density));
		progressBar.setTranslationY((imageContainer.getLayoutParams().height/2)-(33*density));
		screenWidth = screenSize.x;
		this.containerHeight = imageContainer.getLayoutParams().height;

		// Width and offset bars each get (screen width − 105 dp)/2; at 1080 px and density 3 that
		// is (1080 − 315)/2 = 382.
		int w = (screenSize.x-(50*density+55*density))/2;
		((LinearLayout.LayoutParams)widthSeekBar.getLayoutParams()).width = w;
		((LinearLayout.LayoutParams)this.offsetSeekBar.getLayoutParams()).width = w;
		w = screenSize.x - 80*density;
		// The threshold bar takes the width minus 80 dp, capped at 350 dp: 1080 − 240 = 840 px is
		// 280 dp, below the cap.
		w = w/density>350?350*density:w;
		LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams)this.thresholdSeekBar.getLayoutParams());
		params.width = w;
		thresholdSeekBar.setLayoutParams(params);

		params = ((LinearLayout.LayoutParams)fitButton.getLayoutParams());
		// Each of the five buttons gets one sixth of the screen width less buttonPadding, 180 px
		// at 1080.
		params.width = screenSize.x/6-buttonPadding;
		fitButton.setLayoutParams(params);
		params = ((LinearLayout.LayoutParams)resetBtn.getLayoutParams());
		params.width = screenSize.x/6-buttonPadding;
		resetBtn.setLayoutParams(params);
		params = ((LinearLayout.LayoutParams)undoBtn.getLayoutParams());
		params.width = screenSize.x/6-buttonPadding;
		undoBtn.setLayoutParams(params);
		params = ((LinearLayout.LayoutParams)redoBtn.getLayoutParams());
		params.width = screenSize.x/6-buttonPadding;
		redoBtn.setLayoutParams(params);
		params = ((LinearLayout.LayoutParams)saveBtn.getLayoutParams());
		params.width = screenSize.x/6-buttonPadding;
		saveBtn.setLayoutParams(params);

		params.width = screenSize.x/5;
		params.width = screenSize.x/5;
		params.width = screenSize.x/5;
		params.width = screenSize.x/5;
	}

	/**
	 * Starts the save. In restore mode editBitmap holds the green preview, so it is replayed
	 * without it, exported, and the preview drawn back on; otherwise the export is built at once.
	 * The dialog is shown before SaveTask runs and dismissed in its onPostExecute.
	 */
	public void startBackgroundRemoval()
	{
		if(busyState != 0)
			return;

		if (toolMode==2)
		{
			redrawHistory(true);

			buildExportBitmap();
			Bitmap copy = editBitmap.copy(editBitmap.getConfig(),false);
			canvas.drawBitmap(scaledBitmap,0,0,null);
			canvas.drawColor(Color.argb(150,0,255,20));
			canvas.drawBitmap(copy,0,0,null);
		}
		else
			buildExportBitmap();

		progressDialog.show();
		new SaveTask().execute();

	}

	/**
	 * Threshold fill tool (4): hides the width controls, shows the threshold bar and sets brush
	 * overlay mode 2. touchInside is cleared only when arriving from another tool, and leaving
	 * restore replays without the preview.
	 */
	public void setThresholdMode()
	{
		if(toolMode != 4)
			touchInside = false;
		widthContainer.setVisibility(View.GONE);
		thresholdContainer.setVisibility(View.VISIBLE);
		if(toolMode==2)
		{
			toolMode = 4;
			redrawHistory(false);
		}
		this.brushView.setMode(2);
		toolMode = 4;
		this.imageView.setPan(false);
		isPanning = false;
		brushView.invalidate();
	}
}
