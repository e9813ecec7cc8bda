/*
 * Holds the four views of the prayer screen as final fields, filled only after every lookup
 * succeeded, so readers reach the ad, the toolbar and the prayer text without searching the layout
 * again.
 */
package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of activity_prayer that PrayerActivity looked up.
 */
public final class PrayerBinding {
    public final RelativeLayout root;
    public final AdView adView;
    public final TextView prayerText;
    public final MaterialToolbar toolbar;

    public PrayerBinding(RelativeLayout root, AdView adView, TextView prayerText, MaterialToolbar toolbar) {
        this.root = root;
        this.adView = adView;
        this.prayerText = prayerText;
        this.toolbar = toolbar;
    }
}
