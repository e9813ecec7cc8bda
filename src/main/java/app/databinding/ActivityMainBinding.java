/*
 * Holds the home screen's views as final fields once MainActivity has found them all: the four
 * menu entries with their layouts, today's entry card, the Pope's intention card, the toolbar and
 * the ad. Loaders and listeners such as CalendarLoader and IntentionListener write into the
 * activity's copy rather than searching the layout.
 */
package app.databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * The views of activity_main that MainActivity looked up, under the names their readers use:
 * progressBar is cardProgress, titleText is celebrationTV and dateText is todayTV.
 */
public final class ActivityMainBinding {
    public final ScrollView root;
    public final AdView adView;
    public final ImageButton basicPrayers;
    public final LinearLayout basicPrayersLayout;
    public final ImageButton calender;
    public final LinearLayout calenderLayout;
    /**
     * Visible while today's entry loads; the loader hides it whether the answer parses or not.
     */
    public final ProgressBar progressBar;
    /**
     * Gets the day's title, or "Today's entry could not be loaded" when no response came.
     */
    public final TextView titleText;
    public final TextView colorText;
    public final TextView popeIntention;
    /**
     * Starts hidden and is made visible by IntentionListener after a successful read.
     */
    public final MaterialCardView popeIntentionCard;
    public final TextView popeIntentionSubTitle;
    public final TextView popeIntentionTitle;
    public final ImageButton saints;
    public final LinearLayout saintsLayout;
    public final TextView seasonText;
    /**
     * Filled as, for example, "Today • Monday • 2026-06-01": weekday name, then ISO date.
     */
    public final TextView dateText;
    public final MaterialToolbar toolbar;
    public final ImageButton wayOfTheCross;
    public final LinearLayout wayOfTheCrossLayout;

    /**
     * Twenty arguments in field order, many sharing a type, so a misplaced one compiles silently
     * and binds the wrong view.
     */
    public ActivityMainBinding(ScrollView root, AdView adView, ImageButton basicPrayers,
            LinearLayout basicPrayersLayout, ImageButton calender, LinearLayout calenderLayout,
            ProgressBar progressBar, TextView titleText, TextView colorText, TextView popeIntention,
            MaterialCardView popeIntentionCard, TextView popeIntentionSubTitle,
            TextView popeIntentionTitle, ImageButton saints, LinearLayout saintsLayout,
            TextView seasonText, TextView dateText, MaterialToolbar toolbar,
            ImageButton wayOfTheCross, LinearLayout wayOfTheCrossLayout) {
        this.root = root;
        this.adView = adView;
        this.basicPrayers = basicPrayers;
        this.basicPrayersLayout = basicPrayersLayout;
        this.calender = calender;
        this.calenderLayout = calenderLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.colorText = colorText;
        this.popeIntention = popeIntention;
        this.popeIntentionCard = popeIntentionCard;
        this.popeIntentionSubTitle = popeIntentionSubTitle;
        this.popeIntentionTitle = popeIntentionTitle;
        this.saints = saints;
        this.saintsLayout = saintsLayout;
        this.seasonText = seasonText;
        this.dateText = dateText;
        this.toolbar = toolbar;
        this.wayOfTheCross = wayOfTheCross;
        this.wayOfTheCrossLayout = wayOfTheCrossLayout;
    }
}
