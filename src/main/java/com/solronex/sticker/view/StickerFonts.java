/*
 * Holds process-wide static tables for sticker views: a font array loaded from bundled font
 * resources, plus the gradient pairs. initialize stores a Context first and then calls
 * getTypefaces, which builds 45 Typeface objects on its first call and returns that same cached
 * array on later calls. The context must therefore be set before the first getTypefaces call. The
 * palettes list is built when the class itself is initialized, independently of initialize.
 */
package com.solronex.sticker.view;

import android.content.Context;
import android.graphics.Typeface;

import com.solronex.sticker.R;

import java.util.List;

import androidx.core.content.res.ResourcesCompat;

public class StickerFonts {
    /**
     * The array is null until the first successful getTypefaces call. Its element order fixes the
     * font indices, from 0 for the first resource to 44 for the last.
     */
    public static Typeface[] typefaces;
    /**
     * The context is read only while the font cache is empty. Setting a different context after
     * the fonts are loaded does not reload them.
     */
    public static Context appContext;
    /**
     * The list is built during static initialization, before any method here runs. Its 139 pairs
     * are indexed 0 to 138.
     */
    public static List<Integer[]> palettes = new GradientPalette();

    public static void initialize(Context context){
        StickerFonts.setContext(context);
        // The returned array is discarded. The call is made only to fill the cache eagerly.
        StickerFonts.getTypefaces();
    }

    public static Typeface[] getTypefaces(){
        // This null check makes font loading happen at most once per successful load. Later calls
        // skip straight to the return.
        if(StickerFonts.typefaces == null){
            // ResourcesCompat.getFont throws Resources.NotFoundException for an unknown resource
            // id. The array is assigned only after all 45 lookups finish, so a failure leaves
            // typefaces null and the next call tries every lookup again.
            StickerFonts.typefaces = new Typeface[]{
                    ResourcesCompat.getFont(appContext, R.font.actionjackson),
                    ResourcesCompat.getFont(appContext, R.font.alphaclouds),
                    ResourcesCompat.getFont(appContext, R.font.alphawood),
                    ResourcesCompat.getFont(appContext, R.font.aubrey),
                    ResourcesCompat.getFont(appContext, R.font.audiowide),
                    ResourcesCompat.getFont(appContext, R.font.batman),
                    ResourcesCompat.getFont(appContext, R.font.bungee_inline),
                    ResourcesCompat.getFont(appContext, R.font.bungee_shade),
                    ResourcesCompat.getFont(appContext, R.font.burgerdoodletwoft),
                    ResourcesCompat.getFont(appContext, R.font.cabin_sketch),
                    ResourcesCompat.getFont(appContext, R.font.caviardreams),
                    ResourcesCompat.getFont(appContext, R.font.cookie),
                    ResourcesCompat.getFont(appContext, R.font.cookieregular),
                    ResourcesCompat.getFont(appContext, R.font.earwigfactory),
                    ResourcesCompat.getFont(appContext, R.font.eater),
                    ResourcesCompat.getFont(appContext, R.font.fontnormal),
                    ResourcesCompat.getFont(appContext, R.font.freckle),
                    ResourcesCompat.getFont(appContext, R.font.frijole),
                    ResourcesCompat.getFont(appContext, R.font.gunmetal),
                    ResourcesCompat.getFont(appContext, R.font.harrypotter),
                    ResourcesCompat.getFont(appContext, R.font.jammes),
                    ResourcesCompat.getFont(appContext, R.font.kaushan),
                    ResourcesCompat.getFont(appContext, R.font.komikatext),
                    ResourcesCompat.getFont(appContext, R.font.leckerli_one),
                    ResourcesCompat.getFont(appContext, R.font.monoton),
                    ResourcesCompat.getFont(appContext, R.font.pacifico),
                    ResourcesCompat.getFont(appContext, R.font.perspective),
                    ResourcesCompat.getFont(appContext, R.font.qanelassoftextrabold),
                    ResourcesCompat.getFont(appContext, R.font.quicksandbold),
                    ResourcesCompat.getFont(appContext, R.font.roboto_bold),
                    ResourcesCompat.getFont(appContext, R.font.runescapeuf),
                    ResourcesCompat.getFont(appContext, R.font.rye),
                    ResourcesCompat.getFont(appContext, R.font.seaside),
                    ResourcesCompat.getFont(appContext, R.font.sweetlove),
                    ResourcesCompat.getFont(appContext, R.font.tahu),
                    ResourcesCompat.getFont(appContext, R.font.thekidsmraker),
                    ResourcesCompat.getFont(appContext, R.font.typeface1),
                    ResourcesCompat.getFont(appContext, R.font.typeface3),
                    ResourcesCompat.getFont(appContext, R.font.typeface4),
                    ResourcesCompat.getFont(appContext, R.font.typeface5),
                    ResourcesCompat.getFont(appContext, R.font.typeface6),
                    ResourcesCompat.getFont(appContext, R.font.typeface7),
                    ResourcesCompat.getFont(appContext, R.font.typeface8),
                    ResourcesCompat.getFont(appContext, R.font.typeface9),
                    ResourcesCompat.getFont(appContext, R.font.unlock_1)
            };
        }
        // The shared cached array is returned, not a copy, so writing to an element changes it for
        // every caller.
        return StickerFonts.typefaces;
    }

    public static void setContext(Context context){
        // Nothing here rejects null or checks whether fonts are already cached.
        StickerFonts.appContext = context;
    }
}
