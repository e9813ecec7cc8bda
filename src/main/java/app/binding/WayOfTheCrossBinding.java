/*
 * Holds the views of the way of the cross screen as final fields once all are found;
 * StationPageCallback reads previousButton and nextButton from here to hide whichever has no
 * station to move to.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * The views of activity_way_of_the_cross that WayOfTheCrossActivity looked up: nextButton is
 * next, previousButton is previous and pager is viewpager.
 */
public final class WayOfTheCrossBinding {
    public final RelativeLayout root;
    public final AdView adView;
    public final LinearLayout bottomLayout;
    public final MaterialButton nextButton;
    public final MaterialButton previousButton;
    public final MaterialToolbar toolbar;
    public final ViewPager2 pager;

    /**
     * The two buttons share a type, so passing next and previous in the wrong order still compiles
     * and swaps which one hides at each end.
     */
    public WayOfTheCrossBinding(RelativeLayout root, AdView adView, LinearLayout bottomLayout,
            MaterialButton nextButton, MaterialButton previousButton, MaterialToolbar toolbar,
            ViewPager2 pager) {
        this.root = root;
        this.adView = adView;
        this.bottomLayout = bottomLayout;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.toolbar = toolbar;
        this.pager = pager;
    }
}
