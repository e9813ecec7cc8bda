/*
 * Page-change callback for the stations pager: every selection sets both buttons' visibility from
 * the position and the station count, so the ends never offer a move past the list.
 */
package app.calendar;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.selrarix.catholicliturgicalcalender.WayOfTheCrossActivity;

import java.util.ArrayList;

/**
 * Hides Previous on the first station and Next on the last, and shows both elsewhere. loader is
 * the mode-0 loader, whose target's target is the activity.
 */
public final class StationPageCallback extends ViewPager2.OnPageChangeCallback {
    public final WayOfTheCrossLoader loader;
    public final ArrayList stationItems;

    public StationPageCallback(WayOfTheCrossLoader loader, ArrayList stationItems) {
        this.loader = loader;
        this.stationItems = stationItems;
    }

    @Override
    public final void onPageSelected(int position) {
        // The activity is reached through two loader links on each call rather than held here;
        // loader.target must itself be a WayOfTheCrossLoader or the cast throws.
        WayOfTheCrossActivity activity = (WayOfTheCrossActivity) ((WayOfTheCrossLoader) loader.target).target;
        activity.binding.previousButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // With five items, position 4 hides Next; with one item, position 0 hides both, and
        // INVISIBLE keeps each button's space so the bar does not shift.
        activity.binding.nextButton.setVisibility(position == stationItems.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
