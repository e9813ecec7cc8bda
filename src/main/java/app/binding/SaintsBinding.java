/*
 * Holds the views of the saints screen as final fields, built once all seven are found; the
 * activity reaches the ad, toolbar, today's card and the saints list through them instead of
 * searching the layout.
 */
package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * The views of activity_saints that SaintsActivity looked up: todayCard is card, saintsRecycler is
 * recycler and todaySaint is saintTV.
 */
public final class SaintsBinding {
    public final RelativeLayout root;
    public final AdView adView;
    public final MaterialCardView todayCard;
    public final RecyclerView saintsRecycler;
    public final TextView todaySaint;
    public final MaterialToolbar toolbar;
    public final TextView tv;

    /**
     * Arguments follow field order, and todaySaint and tv share a type, so swapping them still
     * compiles but binds each text to the other view.
     */
    public SaintsBinding(RelativeLayout root, AdView adView, MaterialCardView todayCard,
            RecyclerView saintsRecycler, TextView todaySaint, MaterialToolbar toolbar, TextView tv) {
        this.root = root;
        this.adView = adView;
        this.todayCard = todayCard;
        this.saintsRecycler = saintsRecycler;
        this.todaySaint = todaySaint;
        this.toolbar = toolbar;
        this.tv = tv;
    }
}
