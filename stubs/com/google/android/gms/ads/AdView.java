// Stand-in for the Google Mobile Ads SDK, which is not served here: it serves no ad.
// A banner slot in the layouts that stays hidden, since no ad ever loads into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hides itself on creation, unlike the SDK's AdView, which stays visible.
        setVisibility(GONE);
    }

    /** No ad is ever served, so the listener is never called. */
    public void setAdListener(AdListener adListener) {
    }

    /** No ad is served: nothing is shown. */
    public void loadAd(AdRequest adRequest) {
    }
}
