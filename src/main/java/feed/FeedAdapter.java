/*
 * Shows a mixed list of native ads and text sticker rows in a RecyclerView. getItemViewType gives
 * type 2 to every UnifiedNativeAd entry and type 1 to anything else. onCreateViewHolder inflates
 * the layout for that type. onBindViewHolder then casts both the entry and the holder by the same
 * type. Ad holders link their asset views to the UnifiedNativeAdView once, when they are created,
 * and populateNativeAd fills in each ad's content on every bind.
 */
package feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solronex.sticker.R;
import com.solronex.sticker.view.TextStickerCustomTextView;

import java.util.ArrayList;

public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.BaseHolder> {
    /**
     * The adapter keeps the caller's list, not a copy. Every entry must be a UnifiedNativeAd or a
     * StickerRow, because any entry that is not an ad is cast to StickerRow.
     */
    private ArrayList<Object> items;
    Context context;

    public FeedAdapter(Context context, ArrayList<Object> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Holders are reused, so each optional asset's visibility is reset on every bind.
     * Otherwise an ad with no icon, rating or advertiser would keep the previous ad's
     * one.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // getStarRating returns a Double, and floatValue narrows it to the float that
        // RatingBar.setRating takes.
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad object is attached to the view only after every asset view has been filled in.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    @Override
    public int getItemCount() {
        // Each entry in the list is exactly one row, and no header or footer rows are added.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(BaseHolder baseHolder, int position) {
        // The type is derived again from the entry, so it matches the type the holder was created
        // for; that match is what keeps the casts below valid.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 2) {
            populateNativeAd((UnifiedNativeAd) this.items.get(position), ((AdHolder) baseHolder).getAdView());
        }
        // Types 1 and 2 never overlap, so at most one of these branches runs.
        if (itemViewType == 1) {
            final StickerRow stickerRow = (StickerRow) this.items.get(position);
            final TextHolder textHolder = (TextHolder) baseHolder;
            textHolder.textView.setStickerText(stickerRow.text);
            textHolder.textView.setFont(stickerRow.font);
            textHolder.textView.setGradient(stickerRow.gradient);
            // This uses the width measured in an earlier layout pass plus 10 pixels; for a holder
            // that has never been measured, it is 0 + 10 = 10.
            textHolder.textView.setMinimumWidth(textHolder.textView.getMeasuredWidth() + 10);
            // Each bind sets a new listener on the recycled itemView, capturing this adapter and
            // the current holder and replacing the old listener.
            textHolder.itemView.setOnClickListener(new StickerRowClickListener(this, textHolder));
        }
    }

    // View type 2 is a native ad, 1 is a text sticker row.
    @Override
    public int getItemViewType(int position) {
        return this.items.get(position) instanceof UnifiedNativeAd ? 2 : 1;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            return new TextHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_text_sticker_row, viewGroup, false));
        }
        // Any view type other than 1 or 2 gets null, but getItemViewType only ever returns those
        // two.
        if (viewType != 2) {
            return null;
        }
        return new AdHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feed_tag_and_file_view_ads, viewGroup, false));
    }

    public class TextHolder extends BaseHolder {
        public View mainView;
        public TextStickerCustomTextView textView;

        public TextHolder(View view) {
            super(view);
            // The generic findViewById casts to the field's type, so the layout's R.id.textView
            // must be a TextStickerCustomTextView.
            this.textView = view.findViewById(R.id.textView);
            this.mainView = view.findViewById(R.id.mainview);
        }
    }

    public class AdHolder extends BaseHolder {
        private UnifiedNativeAdView adView;

        public AdHolder(View view) {
            super(view);
            this.adView = view.findViewById(R.id.ad_view);
            // Asset views are linked once per holder, so each bind only has to set content;
            // populateNativeAd never sets the media view's content itself.
            this.adView.setMediaView(this.adView.findViewById(R.id.ad_media));
            this.adView.setHeadlineView(this.adView.findViewById(R.id.ad_headline));
            this.adView.setBodyView(this.adView.findViewById(R.id.ad_body));
            this.adView.setCallToActionView(this.adView.findViewById(R.id.ad_call_to_action));
            this.adView.setIconView(this.adView.findViewById(R.id.ad_icon));
            this.adView.setStarRatingView(this.adView.findViewById(R.id.ad_stars));
            this.adView.setAdvertiserView(this.adView.findViewById(R.id.ad_advertiser));
        }

        public UnifiedNativeAdView getAdView() {
            return this.adView;
        }
    }

    /**
     * This common supertype lets one adapter return either kind of holder; it adds nothing to
     * ViewHolder.
     */
    public class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View view) {
            super(view);
        }
    }
}
