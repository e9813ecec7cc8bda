/*
 * Holds the four views of the basic prayers screen once BasicPrayersActivity.onCreate has found
 * all of them; the activity then drives the ad's lifecycle, the toolbar and the prayer list
 * through these final fields.
 */
package app.binding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of activity_basic_prayers that BasicPrayersActivity looked up.
 */
public final class BasicPrayersBinding {
    public final RelativeLayout root;
    public final AdView adView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public BasicPrayersBinding(RelativeLayout root, AdView adView, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = root;
        this.adView = adView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
