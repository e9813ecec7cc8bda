/*
 * Robolectric tests of the saints list and the Way of the Cross pager. The helpers saints and
 * stations build a screen and settle its background load; the tests then check the loaded rows and
 * pages, the highlight of today's saint and the scroll to it, the pager buttons and the failure
 * path. Some tests put JSON straight into the activity's saintsJson or stationsJson field and run
 * a loader on the test thread to reach cases that the loaded data does not hold.
 */
package com.selrarix.catholicliturgicalcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import app.calendar.ContentAdapter;
import app.calendar.SaintViewHolder;
import app.calendar.SaintsLoader;
import app.calendar.StationViewHolder;
import app.calendar.WayOfTheCrossLoader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaintsAndStationsTest {

    /**
     * Builds the saints screen and returns only after its loader threads are joined and their
     * posted results have run, so callers see a filled list.
     */
    static SaintsActivity saints() throws InterruptedException {
        SaintsActivity activity = Robolectric.buildActivity(SaintsActivity.class).setup().get();
        Loads.settle();
        return activity;
    }

    static WayOfTheCrossActivity stations() throws InterruptedException {
        WayOfTheCrossActivity activity = Robolectric.buildActivity(WayOfTheCrossActivity.class).setup().get();
        Loads.settle();
        return activity;
    }

    @Test
    public void saintsListFromTheServer() throws Exception {
        SaintsActivity activity = saints();
        // After the load, shimmer is still enabled but the skeleton is no longer shown.
        assertTrue(activity.saintsSkeleton.getShowShimmer());
        assertFalse(activity.saintsSkeleton.isSkeleton());
        RecyclerView list = activity.binding.saintsRecycler;
        assertEquals(12, list.getAdapter().getItemCount());
        SaintViewHolder row = (SaintViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("28", row.dateView.getText().toString());
        assertEquals("January", row.monthView.getText().toString());
        assertEquals("Saint Thomas Aquinas", row.saintView.getText().toString());
        // A plain row has no foreground; the next test uses a foreground as the mark of today's
        // row.
        assertNull(row.cardView.getForeground());
    }

    @Test
    public void todaysSaintIsShownHighlightedAndScrolledTo() throws Exception {
        SaintsActivity activity = saints();
        LocalDate today = LocalDate.now();
        // The month name is taken in the default locale, so it matches the month text in whatever
        // locale the test runs.
        String month = today.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault());
        JSONArray data = new JSONArray();
        for (int i = 0; i < 30; i++) {
            // Every entry gets today's day, but only entries 2 and 25 get today's month and the
            // rest get "Never", so the month alone decides the two matches.
            boolean isToday = i == 2 || i == 25;
            data.put(new JSONObject().put("id", "" + i).put("month_name", isToday ? month : "Never")
                    .put("month_num", "1").put("saint_date", "x").put("saint_day", "" + today.getDayOfMonth())
                    .put("saint_name", "Saint " + i));
        }
        activity.saintsJson = data.toString();
        // The loader runs on the test thread with this JSON, and idle then runs what it posted to
        // the main looper.
        new SaintsLoader(activity, 1).run();
        shadowOf(Looper.getMainLooper()).idle();
        // The last match wins.
        assertEquals("Saint 25", activity.binding.todaySaint.getText().toString());
        RecyclerView list = activity.binding.saintsRecycler;
        // Row 2 is laid out and highlighted, but row 1 is not; row 25 lies beyond the laid-out
        // rows, so it has no holder yet.
        assertNotNull(((SaintViewHolder) list.findViewHolderForAdapterPosition(2)).cardView.getForeground());
        assertNull(((SaintViewHolder) list.findViewHolderForAdapterPosition(1)).cardView.getForeground());
        assertNull(list.findViewHolderForAdapterPosition(25));
        // Today's row, taken for another saint, loses the highlight.
        SaintViewHolder todays = (SaintViewHolder) list.findViewHolderForAdapterPosition(2);
        ((ContentAdapter) list.getAdapter()).onBindViewHolder(todays, 1);
        assertNull(todays.cardView.getForeground());

        // Tapping today's card must bring the last match, row 25, into view; after the looper
        // runs, that row has a holder and is highlighted.
        activity.binding.todayCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((SaintViewHolder) list.findViewHolderForAdapterPosition(25)).cardView.getForeground());
    }

    @Test
    public void stationsPageWithNextAndPrevious() throws Exception {
        WayOfTheCrossActivity activity = stations();
        assertFalse(activity.stationsSkeleton.isSkeleton());
        assertEquals(14, activity.binding.pager.getAdapter().getItemCount());
        // The pager's first child is a RecyclerView that holds the pages, so the holder of page 0
        // is looked up there.
        StationViewHolder page = (StationViewHolder) ((RecyclerView) activity.binding.pager.getChildAt(0))
                .findViewHolderForAdapterPosition(0);
        assertEquals("1. Jesus is condemned to death", page.titleView.getText().toString());
        // The expected strings run each label straight into its text, as in "Leader:" and "All".
        assertEquals("Leader:We adore you, O Christ, and we praise you.", page.leaderView.getText().toString());
        assertEquals("AllBecause by your holy cross you have redeemed the world.", page.responseView.getText().toString());
        assertTrue(page.meditationView.getText().toString().startsWith("MeditationStay a while"));
        assertTrue(page.prayerView.getText().toString().startsWith("PrayerLord Jesus"));

        // Next and previous each move the pager by one page, here from page 0 to 1 and back.
        activity.binding.nextButton.performClick();
        assertEquals(1, activity.binding.pager.getCurrentItem());
        activity.binding.previousButton.performClick();
        assertEquals(0, activity.binding.pager.getCurrentItem());
    }

    @Test
    public void buttonsHideAtBothEnds() throws Exception {
        WayOfTheCrossActivity activity = stations();
        // Each case is {page, previous visibility, next visibility}: the first page hides
        // previous, the last page (13 of 14) hides next, and a middle page shows both.
        int[][] cases = {{0, View.INVISIBLE, View.VISIBLE}, {6, View.VISIBLE, View.VISIBLE}, {13, View.VISIBLE, View.INVISIBLE}};
        for (int[] c : cases) {
            // Without smooth scrolling, the page change and the buttons can be checked at once.
            activity.binding.pager.setCurrentItem(c[0], false);
            assertEquals(c[1], activity.binding.previousButton.getVisibility());
            assertEquals(c[2], activity.binding.nextButton.getVisibility());
        }
    }

    @Test
    public void aMalformedEntryOrNoResponseEndsTheSkeletonWithANote() throws Exception {
        // Both screens get the same two failing answers: an entry holding only an id and a title,
        // and null for no response.
        String[] answers = {"[{\"id\":\"1\",\"title\":\"T\"}]", null};
        SaintsActivity saints = saints();
        WayOfTheCrossActivity stations = stations();
        for (String answer : answers) {
            // The skeleton is shown again first, so the assertion proves that this failed run hid
            // it.
            saints.saintsSkeleton.showSkeleton();
            saints.saintsJson = answer;
            new SaintsLoader(saints, 1).run();
            assertFalse(saints.saintsSkeleton.isSkeleton());
            assertEquals("Could not load the saints", ShadowToast.getTextOfLatestToast());
            // After a failure, the list must not hold a ContentAdapter.
            assertFalse(saints.binding.saintsRecycler.getAdapter() instanceof ContentAdapter);

            stations.stationsSkeleton.showSkeleton();
            stations.stationsJson = answer;
            // An inner loader built from the activity with 1 is wrapped in an outer one with 0,
            // and only the outer one is run.
            new WayOfTheCrossLoader(0, new WayOfTheCrossLoader(1, stations)).run();
            assertFalse(stations.stationsSkeleton.isSkeleton());
            assertEquals("Could not load the stations", ShadowToast.getTextOfLatestToast());
            assertFalse(stations.binding.pager.getAdapter() instanceof ContentAdapter);
        }
    }
}
