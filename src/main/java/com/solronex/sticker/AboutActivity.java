/*
 * Runs the About screen. onCreate inflates the layout, sets up the toolbar with an up arrow,
 * registers this activity as the click listener for five rows and fills in the installed version
 * name. onClick maps the tapped row id to an outgoing intent: the policy page, the store listing,
 * a publisher search, a text share through a chooser, or a feedback email. It shows a toast when
 * no app can handle the intent, and back presses are routed through onBackPressed.
 */
package com.solronex.sticker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout rateLayout;
    LinearLayout shareLayout;
    LinearLayout moreLayout;
    LinearLayout privacyPolicyLayout;
    LinearLayout feedbackLayout;
    TextView versionText;

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each case either builds intent and breaks to the shared launch below, or, for feedback,
        // launches and returns on its own; an id not listed returns without launching anything.
        switch (view.getId()) {
            case R.id.LLPP:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://policy.example/google/Sticker%20Maker.html"));
                break;
            case R.id.LLfeedback:
                try {
                    // ACTION_SENDTO with a mailto URI limits the chooser to email apps; its own
                    // try shows a mail-specific toast instead of the generic one below.
                    Intent intent2 = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@mail.example", null));
                    intent2.putExtra(Intent.EXTRA_SUBJECT, "Sticker Maker app Feedback");
                    startActivity(Intent.createChooser(intent2, "Send email..."));
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "No mail app found on your device!", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.LLmore:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=pub:Example Studio"));
                break;
            case R.id.LLrate:
                intent = new Intent(Intent.ACTION_VIEW);
                // The store link is built from the running package name, so it always points at
                // this installed app's own listing.
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                break;
            case R.id.LLshare:
                Intent intent2 = new Intent(Intent.ACTION_SEND);
                intent2.setType("text/plain");
                intent2.putExtra(Intent.EXTRA_TEXT, "Hey, I just found this awesome app on google play store. To make personal sticker for Whatsapp.\n\n https://play.google.com/store/apps/details?id=" + getPackageName());
                // Wrapping in createChooser makes the system show the share picker every time
                // rather than reuse a remembered default.
                intent = Intent.createChooser(intent2, "Share via");
                break;
            default:
                return;
        }
        // ActivityNotFoundException is thrown when nothing on the device handles the intent, for
        // example no store app for a market URI; catching it keeps the screen open.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app found on your device!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setNavigationBarColor exists only from API 21 (LOLLIPOP), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorblack));
        }
        // Non-null here because setSupportActionBar ran just above with the inflated toolbar.
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle("About");
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AboutCloseClickListener(this));
        this.rateLayout = findViewById(R.id.LLrate);
        this.rateLayout.setOnClickListener(this);
        this.shareLayout = findViewById(R.id.LLshare);
        this.shareLayout.setOnClickListener(this);
        this.moreLayout = findViewById(R.id.LLmore);
        this.moreLayout.setOnClickListener(this);
        this.privacyPolicyLayout = findViewById(R.id.LLPP);
        this.privacyPolicyLayout.setOnClickListener(this);
        this.feedbackLayout = findViewById(R.id.LLfeedback);
        this.feedbackLayout.setOnClickListener(this);
        this.versionText = findViewById(R.id.versionname);
        try {
            // Flag 0 asks for no extra package data, since only versionName is read; if the lookup
            // throws, the text view keeps whatever the layout set.
            String str = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // Concatenating with "" turns a null versionName into the text "null" instead of
            // passing null to setText.
            this.versionText.setText("" + str);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back goes through onBackPressed and is reported as handled.
        if (i != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(i, keyEvent);
        }
        onBackPressed();
        return true;
    }
}
