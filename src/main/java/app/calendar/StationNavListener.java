/*
 * Click handler for the previous and next buttons of the stations pager; each click moves the
 * pager by one page.
 */
package app.calendar;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.selrarix.catholicliturgicalcalender.WayOfTheCrossActivity;

/**
 * Direction 0 pages back one station, any other direction pages forward.
 */
public final class StationNavListener implements View.OnClickListener {
    public final int direction;
    /**
     * The render-pass loader. Its target is the download-pass loader, whose target is the
     * WayOfTheCrossActivity that owns the pager.
     */
    public final WayOfTheCrossLoader owner;

    public StationNavListener(WayOfTheCrossLoader wayOfTheCrossLoader, int mode) {
        this.direction = mode;
        this.owner = wayOfTheCrossLoader;
    }

    @Override
    public final void onClick(View view) {
        switch (direction) {
            case 0:
                ViewPager2 pager2 = ((WayOfTheCrossActivity) ((WayOfTheCrossLoader) owner.target).target).binding.pager;
                // On the first page this asks for -1; ViewPager2 clamps the item into range, so
                // the pager stays put.
                pager2.setCurrentItem(pager2.getCurrentItem() - 1);
                break;
            default:
                ViewPager2 nextPager = ((WayOfTheCrossActivity) ((WayOfTheCrossLoader) owner.target).target).binding.pager;
                nextPager.setCurrentItem(nextPager.getCurrentItem() + 1);
        }
    }
}
