// Stand-in for the AdMob mediation adapter class (com.google.ads.mediation.admob.AdMobAdapter),
// not served here; the code only names it as the key of its network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
