package com.solronex.sticker.view;

import android.content.Context;
import android.graphics.Typeface;

import com.solronex.sticker.R;

import java.util.List;

import feed.FontLoader;

/**
 * Process-wide holder for the sticker fonts and the gradient palette. All state is static and
 * shared by every caller.
 */
public class StickerFonts {
    public static Typeface[] typefaces;
    /**
     * Must be set before the first getTypefaces call, because the typefaces are loaded with
     * whatever context is held at that moment. Changing it later does not reload them.
     */
    public static Context appContext;
    /**
     * Built during class initialization and independent of the context, so the palette is usable
     * before initialize is called.
     */
    public static List<Integer[]> palettes = new GradientPalette();

    public static void initialize(Context context){
        // Order matters: getTypefaces reads appContext, so the context has to be stored first.
        StickerFonts.setContext(context);
        // The return value is discarded. The call only loads and caches the fonts up front.
        StickerFonts.getTypefaces();
    }

    public static Typeface[] getTypefaces(){
        if(StickerFonts.typefaces == null){
            // Array position is the font index: 45 entries, indices 0 to 44. Add new fonts at the
            // end so existing indices keep pointing at the same font.
            StickerFonts.typefaces = new Typeface[]{
                    FontLoader.load(appContext, R.font.actionjackson),
                    FontLoader.load(appContext, R.font.alphaclouds),
                    FontLoader.load(appContext, R.font.alphawood),
                    FontLoader.load(appContext, R.font.aubrey),
                    FontLoader.load(appContext, R.font.audiowide),
                    FontLoader.load(appContext, R.font.batman),
                    FontLoader.load(appContext, R.font.bungee_inline),
                    FontLoader.load(appContext, R.font.bungee_shade),
                    FontLoader.load(appContext, R.font.burgerdoodletwoft),
                    FontLoader.load(appContext, R.font.cabin_sketch),
                    FontLoader.load(appContext, R.font.caviardreams),
                    FontLoader.load(appContext, R.font.cookie),
                    FontLoader.load(appContext, R.font.cookieregular),
                    FontLoader.load(appContext, R.font.earwigfactory),
                    FontLoader.load(appContext, R.font.eater),
                    FontLoader.load(appContext, R.font.fontnormal),
                    FontLoader.load(appContext, R.font.freckle),
                    FontLoader.load(appContext, R.font.frijole),
                    FontLoader.load(appContext, R.font.gunmetal),
                    FontLoader.load(appContext, R.font.harrypotter),
                    FontLoader.load(appContext, R.font.jammes),
                    FontLoader.load(appContext, R.font.kaushan),
                    FontLoader.load(appContext, R.font.komikatext),
                    FontLoader.load(appContext, R.font.leckerli_one),
                    FontLoader.load(appContext, R.font.monoton),
                    FontLoader.load(appContext, R.font.pacifico),
                    FontLoader.load(appContext, R.font.perspective),
                    FontLoader.load(appContext, R.font.qanelassoftextrabold),
                    FontLoader.load(appContext, R.font.quicksandbold),
                    FontLoader.load(appContext, R.font.roboto_bold),
                    FontLoader.load(appContext, R.font.runescapeuf),
                    FontLoader.load(appContext, R.font.rye),
                    FontLoader.load(appContext, R.font.seaside),
                    FontLoader.load(appContext, R.font.sweetlove),
                    FontLoader.load(appContext, R.font.tahu),
                    FontLoader.load(appContext, R.font.thekidsmraker),
                    FontLoader.load(appContext, R.font.typeface1),
                    FontLoader.load(appContext, R.font.typeface3),
                    FontLoader.load(appContext, R.font.typeface4),
                    FontLoader.load(appContext, R.font.typeface5),
                    FontLoader.load(appContext, R.font.typeface6),
                    FontLoader.load(appContext, R.font.typeface7),
                    FontLoader.load(appContext, R.font.typeface8),
                    FontLoader.load(appContext, R.font.typeface9),
                    FontLoader.load(appContext, R.font.unlock_1)
            };
        }
        // Every call returns the same cached array instance, so a write into it is seen by all
        // callers.
        return StickerFonts.typefaces;
    }

    public static void setContext(Context context){
        StickerFonts.appContext = context;
    }
}
