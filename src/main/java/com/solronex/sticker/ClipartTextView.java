/*
 * A text sticker view that inflates its own layout with a text view, a frame image and delete,
 * rotate and scale buttons. Dragging, resizing, rotating and deleting are handed to separate
 * listener objects, each built with this view. The setters restyle only the inner text view, and
 * hideControls and showControls toggle the frame and all three buttons together. The view starts
 * at 300 by 350 pixels.
 */
package com.solronex.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public class ClipartTextView extends RelativeLayout {
    Context context;

    RelativeLayout self, container;
    ImageButton deleteButton, rotateButton, scaleButton;
    ImageView frame;
    TextView textView;
    int downX = 0;
    int downY = 0;
    int prevX = 0;
    int prevY = 0;
    RelativeLayout.LayoutParams layoutParams;

    float rotationAngle;
    int startWidth, startHeight;
    boolean frozen = false;
    public LayoutInflater inflater;
    float scaleFactor = 1.0f;
    int lastX, lastY;
    public String textColour = "";
    public Typeface font = null;


    public ClipartTextView(Context context) {
        super(context);

        this.context = context;
        self = this;

        downX = 0;
        downY = 0;
        prevX = 0;
        prevY = 0;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // Passing true attaches the inflated children to this view, so the findViewById lookups
        // below find them; they must run after this call.
        inflater.inflate(R.layout.clipart_text, this, true);

        deleteButton = findViewById(R.id.del);
        rotateButton = findViewById(R.id.rotate);
        scaleButton = findViewById(R.id.sacle);
        frame = findViewById(R.id.image);

        // These sizes are raw pixels, not dp, so the sticker looks smaller on denser screens.
        layoutParams = new RelativeLayout.LayoutParams(300, 350);

        self.setLayoutParams(layoutParams);


        textView = findViewById(R.id.clipart);
        // This overload uses scaled pixels, while setTextSize(int) below uses plain pixels.
        textView.setTextSize(18);
        textView.setTag(0);

        // Each listener gets this view rather than its own copy of state, so they all act on the
        // same sticker.
        this.setOnTouchListener(new StickerTouchListener(this));
        scaleButton.setOnTouchListener(new TextResizeTouchListener(this));
        rotateButton.setOnTouchListener(new TextRotateTouchListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));
    }

    public void setFreeze(boolean _frozen) {
        frozen = _frozen;
    }

    public void setRemoveAutoSize(int progress) {
        if (textView == null)
            return;
        // turn off auto-sizing of the text
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this.textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
    }

    public void setTextColour(String textColour) {
        if (textView == null)
            return;
        // parseColor throws IllegalArgumentException on a string it cannot read; the field is only
        // assigned after a successful parse, so it always holds a colour that parsed.
        this.textView.setTextColor(Color.parseColor(textColour));
        this.textColour = textColour;
    }

    public void setTextFont(Typeface font) {
        if (textView == null)
            return;
        this.textView.setTypeface(font);
        this.font = font;
    }

    public void setColor(int color) {
    }

    public void setTextGravity(int gravity) {
        if (textView == null)
            return;
        this.textView.setGravity(gravity);
    }

    public void setTextSize(int progress) {
        if (textView == null)
            return;
        // Pixels here match getSeekProgress, so a value read there and passed back leaves the size
        // unchanged.
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
    }


    public void setText(String text) {
        if (textView == null)
            return;
        this.textView.setText(text);
    }

    public String getText() {
        if (textView == null)
            return "";
        return textView.getText().toString();
    }

    public int getSeekProgress() {
        if (textView == null)
            return 18;
        // getTextSize returns pixels: 18 sp at density 2.0 and font scale 1 gives 36, not 18.
        return (int) this.textView.getTextSize();
    }

    public void hideControls() {
        // INVISIBLE keeps each control's layout space, so hiding them does not shift the text or
        // resize the sticker.
        this.deleteButton.setVisibility(View.INVISIBLE);
        this.rotateButton.setVisibility(View.INVISIBLE);
        this.scaleButton.setVisibility(View.INVISIBLE);
        this.frame.setVisibility(View.INVISIBLE);

    }

    public void showControls() {
        this.deleteButton.setVisibility(View.VISIBLE);
        this.rotateButton.setVisibility(View.VISIBLE);
        this.scaleButton.setVisibility(View.VISIBLE);
        this.frame.setVisibility(View.VISIBLE);
    }

}
