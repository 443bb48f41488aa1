// Stand-in for the Google Mobile Ads SDK, which is not served here: it serves no ad.
// A banner slot in the layouts that stays hidden, since no ad ever loads into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No ad is served, so the listener never hears onAdLoaded and nothing is shown. */
    public void loadAd(AdRequest adRequest) {
    }
}
