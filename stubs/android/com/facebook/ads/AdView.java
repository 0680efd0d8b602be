/*
 * Stand-in for Facebook Audience Network's banner, an ad service that is not rebuilt here: a plain,
 * empty view that loads nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
