/*
 * Builds sticker packs on demand from values kept in the default SharedPreferences, so init must
 * run before any other method. The key "identifier" holds the highest pack number. A key equal to
 * a pack number holds one more than that pack's highest sticker number. The key "deletedsticker"
 * plus a file name holds "yes" once that file is deleted. getStickerPacks turns these into packs
 * 1..N with files named <pack>-<n>.webp, each padded to at least three entries.
 */
package com.solronex.sticker.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class StickerPackRepository {
    private static SharedPreferences preferences;

    public static int countNotDeletedStickers(Context context, int packId) {
        int count = 0;
        // Example: the pref "2" set to 5 gives lastNumber 4, so files 2-1.webp to 2-4.webp are
        // checked.
        int lastNumber = getIntPref(String.valueOf(packId), 1) - 1;
        for (int i = 1; i <= lastNumber; i++) {
            if (getDeletedStickerState(packId + "-" + i + ".webp").equals("no")) {
                count++;
            }
        }
        return count;
    }

    private static StickerPack buildStickerPack(int i) {
        String identifier = String.valueOf(i);
        String name = "Sticker Maker " + i;

        List<StickerFile> stickerList = new ArrayList<>();
        int freeStickerCount = getIntPref(String.valueOf(i), 1) - 1;
        // A pack with no numbered stickers yet gets the next file of the latest pack plus two
        // "0.webp" entries. For example, "identifier" 3 with "3" at 1 gives "3-1.webp".
        if (freeStickerCount == 0) {
            int lastPackId = getIntPref("identifier", 1);
            int nextSticker = getIntPref(String.valueOf(lastPackId), 1);
            // Splitting the emoji string yields a list holding the same emoji twice.
            stickerList.add(0, new StickerFile(lastPackId + "-" + nextSticker + ".webp", Arrays.asList("\u2615,\u2615".split(","))));
            stickerList.add(1, new StickerFile("0.webp", Arrays.asList("\u2615,\u2615".split(","))));
            stickerList.add(2, new StickerFile("0.webp", Arrays.asList("\u2615,\u2615".split(","))));
        } else {
            for (int sticker = 1; sticker <= freeStickerCount; sticker++) {
                if (getDeletedStickerState(i + "-" + sticker + ".webp").equals("no")) {
                    stickerList.add(new StickerFile(i + "-" + sticker + ".webp", Arrays.asList("\u2615,\u2615".split(","))));
                }
            }
            // The padding steps run in sequence: an empty list gets three placeholders, one
            // survivor gets two and two survivors get one, so each pack ends with at least three
            // entries.
            if (stickerList.size() == 0) {
                stickerList.add(0, new StickerFile("0.webp", Arrays.asList("\u2615,\u2615".split(","))));
                stickerList.add(1, new StickerFile("0.webp", Arrays.asList("\u2615,\u2615".split(","))));
                stickerList.add(2, new StickerFile("0.webp", Arrays.asList("\u2615,\u2615".split(","))));
            }
            if (stickerList.size() == 1) {
                stickerList.add(1, new StickerFile("0.webp", Arrays.asList("\u2615,\u2615".split(","))));
                stickerList.add(2, new StickerFile("0.webp", Arrays.asList("\u2615,\u2615".split(","))));
            }
            if (stickerList.size() == 2) {
                stickerList.add(2, new StickerFile("0.webp", Arrays.asList("\u2615,\u2615".split(","))));
            }
        }
        // Publisher, tray file name and contact values are the same for every pack.
        StickerPack stickerPack = new StickerPack(identifier, name, "Sticker Maker", "tray.png", "publisher@mail.example", "", "", "");
        stickerPack.setStickers(stickerList);
        return stickerPack;
    }

    public static void setIntPref(String key, int value) {
        // apply writes to disk in the background, but the new value is visible to getInt on the
        // same preferences at once.
        preferences.edit().putInt(key, value).apply();
    }

    public static Integer getIntPref(String key, Integer defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void incrementStickerCount() {
        preferences.edit().putInt("StickersMaker", preferences.getInt("StickersMaker", 0) + 1).apply();
    }

    public static void markStickerDeleted(String fileName) {
        // The "deletedsticker" prefix is added here and again in getDeletedStickerState, so
        // callers pass the bare file name to both.
        preferences.edit().putString("deletedsticker"+fileName, "yes").apply();
    }

    public static String getDeletedStickerState(String deletedStickerKey) {
        return preferences.getString("deletedsticker"+deletedStickerKey, "no");
    }

    public static List<StickerPack> getStickerPacks() {
        List<StickerPack> list = new ArrayList<>();
        // With no "identifier" stored the default is 1, so at least one pack is always returned.
        for (int i = 1; i <= getIntPref("identifier", 1); i++) {
            list.add(buildStickerPack(i));
        }
        Iterator<StickerPack> it = list.iterator();
        while (it.hasNext()) {
            // Every built pack gets the same store link.
            it.next().playStoreLink = "https://play.google.com/store/apps/details?id=com.solronex.sticker";
        }
        return list;
    }

    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

}
