// Stand-in for Google Mobile Ads 19.x (reward.RewardItem), not served here.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
