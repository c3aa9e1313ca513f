/*
 * Wraps one private SharedPreferences file. Each getter reads a key with a default, and each
 * setter writes it with apply, which updates memory at once and writes to disk in the background.
 */
package feed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and counters (SharedPreferences "sticker_settings").
 */
public class AppSettings {
    /**
     * The key shared by isPremium and markPremium.
     */
    private static final String PREMIUM = "premium";
    private final SharedPreferences prefs;

    public AppSettings(Context context) {
        prefs = context.getSharedPreferences("sticker_settings", Context.MODE_PRIVATE);
    }

    public boolean isPremium() {
        // Stays false until markPremium has run, since nothing in this class clears the flag.
        return prefs.getBoolean(PREMIUM, false);
    }

    public void markPremium() {
        prefs.edit().putBoolean(PREMIUM, true).apply();
    }

    /** 1 once premium (the purchase removes the ads), else 0. */
    public int getAdsRemoved() {
        return isPremium() ? 1 : 0;
    }

    public boolean getAdsFlag() {
        // Reads true when the key has never been written; no method in this class writes it.
        return prefs.getBoolean("ads_flag", true);
    }

    public boolean isPrivacyAccepted() {
        return prefs.getBoolean("privacy_accepted", false);
    }

    /**
     * A null argument throws NullPointerException when it is unboxed for putBoolean.
     */
    public void setAccepted(Boolean accepted) {
        prefs.edit().putBoolean("privacy_accepted", accepted).apply();
    }

    public Boolean isCrownEnabled() {
        // Defaults to true, and the primitive result is boxed into the Boolean return.
        return prefs.getBoolean("crown", true);
    }

    public void setShowCount(int count) {
        prefs.edit().putInt("show_count", count).apply();
    }

    /** Stickers added to WhatsApp since the last reset. */
    public int getAddedCount() {
        return prefs.getInt("added_count", 0);
    }

    public void setAddedCount(int count) {
        prefs.edit().putInt("added_count", count).apply();
    }

    public int getActionCount() {
        return prefs.getInt("action_count", 0);
    }

    public void setActionCount(int count) {
        prefs.edit().putInt("action_count", count).apply();
    }

    public void saveStyledText(String text, String key) {
        // The prefix keeps styled and copied entries apart, so saving copied text under the same
        // key never replaces styled text.
        prefs.edit().putString("styled_" + key, text).apply();
    }

    public String getStyledText(String key) {
        // Returns the default when nothing was saved under this key.
        return prefs.getString("styled_" + key, "");
    }

    public void saveCopiedText(String text, String key) {
        prefs.edit().putString("copied_" + key, text).apply();
    }
}
