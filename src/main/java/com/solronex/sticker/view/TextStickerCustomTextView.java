package com.solronex.sticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.solronex.sticker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TextStickerCustomTextView extends AppCompatTextView {

    /**
     * Selects the larger shadow and stroke dimensions in onDraw when true, and the smaller ones
     * otherwise.
     */
    public boolean bigStyle = false;
    /**
     * Entries 0 and 1 become the top and bottom colors of the fill gradient in onDraw, so
     * setGradient must run before the first draw.
     */
    Integer[] gradientColors;
    Boolean enabled = false;

    public TextStickerCustomTextView(Context context) {
        super(context);
    }

    public TextStickerCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextStickerCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Draws the view into a new ARGB bitmap of its current size; Bitmap.createBitmap throws if the
     * width or height is zero, so the view must already be laid out.
     */
    private Bitmap renderToBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.draw(canvas);
        return bitmap;
    }

    public void setStickerText(CharSequence text) {
        // The word count caps the line count, so "big red dog" allows up to three lines; leading
        // whitespace adds an empty token, so " hi" counts as two.
        int lines = text.toString().split("\\s+").length;
        this.setMaxLines(lines);
        // a single word is padded with spaces on both sides
        this.setText(text.toString().split("\\s+").length == 1 ?
                " " + text + " " : text);
    }

    /**
     * Returns true once the file is written and false on IOException; the output is always a
     * 512x512 WEBP at quality 100, whatever the view's shape.
     */
    public boolean saveImage(File file) {

        setDrawingCacheEnabled(true);
        buildDrawingCache();

        try (FileOutputStream fos = new FileOutputStream(file)) {

            Bitmap bitmap = getDrawingCache();
            if (bitmap == null) {
                Log.d("ERORRRRRRR", this.getClass().toString());
                bitmap = renderToBitmap();
            }

            // Scaling ignores the aspect ratio, so a 300x150 view is stretched about 1.7 times
            // horizontally and 3.4 times vertically.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 512, 512, true);
            scaled.compress(Bitmap.CompressFormat.WEBP, 100, fos);

            fos.flush();
            fos.close();

            scaled.recycle();
            Log.i("saveImage", "saveImage: " + file.length());
            bitmap.recycle();
            destroyDrawingCache();

            fos.close();

            return true;

        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }

    }

    /**
     * The three passes draw over each other with one shared paint, and each pass inherits the
     * previous pass's paint state, so the order of the resets matters.
     */
    @Override
    public void onDraw(Canvas canvas) {

        // first pass: text with drop shadow
        getPaint().setShadowLayer(10, bigStyle ?
                getContext().getResources().getDimension(R.dimen.shadow_big) :
                getContext().getResources().getDimension(R.dimen.shadow_small),
                bigStyle ?
                        getContext().getResources().getDimension(R.dimen.shadow_big) :
                        getContext().getResources().getDimension(R.dimen.shadow_small), 0xbf000000);


        // Clears the gradient left by the previous frame's fill pass, so the shadowed pass uses
        // the plain text color.
        getPaint().setShader(null);

        super.onDraw(canvas);
        // Removes the shadow so the outline and fill passes do not cast it again.
        getPaint().clearShadowLayer();
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeJoin(Paint.Join.ROUND);

        // second pass: white outline
        getPaint().setStrokeWidth(bigStyle ?
                getContext().getResources().getDimension(R.dimen.stroke_big) :
                getContext().getResources().getDimension(R.dimen.stroke_samll));
        // A white-to-white gradient overrides the text color, making the stroke solid white.
        getPaint().setShader(
                new LinearGradient(0, 0, 0,
                        this.getHeight(), Color.WHITE, Color.WHITE, Shader.TileMode.CLAMP));

        super.onDraw(canvas);

        // third pass: gradient fill
        getPaint().setStyle(Paint.Style.FILL);
        getPaint().setShader(
                new LinearGradient(0, 0, 0, this.getHeight(),
                        gradientColors[0], gradientColors[1], Shader.TileMode.CLAMP));
        super.onDraw(canvas);

    }

    public void setFont(int fontPosition) {
        setTypeface(StickerFonts.typefaces[fontPosition]);
    }

    public void setGradient(int pos) {
        // Only stores the palette; nothing here triggers a redraw.
        gradientColors = StickerFonts.palettes.get(pos);
    }
}
