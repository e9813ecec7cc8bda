/*
 * Robolectric tests of the home screen and the prayer screens. Each screen is built through its
 * full lifecycle, and Loads.settle lets the basic prayers load finish before its rows are checked.
 * The tests cover the home taps, the loaded rows, the prayer screen, toolbar back navigation and
 * the failure path. The selected prayer passes between screens through the static
 * CalendarApplication.selectedPrayer, so tests that open PrayerActivity set that field first.
 */
package com.selrarix.catholicliturgicalcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.BasicPrayersLoadTask;
import app.calendar.CalendarApplication;
import app.calendar.Prayer;
import app.calendar.PrayerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrayersTest {

    @Test
    public void homeIconsAndRowsOpenTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View[] views = {home.binding.basicPrayers, home.binding.basicPrayersLayout, home.binding.wayOfTheCross,
                home.binding.wayOfTheCrossLayout, home.binding.saints, home.binding.saintsLayout,
                home.binding.calender, home.binding.calenderLayout};
        Class<?>[] screens = {BasicPrayersActivity.class, WayOfTheCrossActivity.class, SaintsActivity.class,
                CalendarActivity.class};
        // Views come in pairs of icon then row for each screen, so code / 2 picks the expected
        // screen: codes 4 and 5 (saints, saintsLayout) both expect SaintsActivity.
        for (int code = 0; code < 8; code++) {
            views[code].performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each click is
            // checked against the start it caused alone.
            assertEquals("code " + code, screens[code / 2].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void basicPrayersListFromTheServerAndATapOpensThePrayer() throws Exception {
        BasicPrayersActivity activity = Robolectric.buildActivity(BasicPrayersActivity.class).setup().get();
        // The progress dialog must already be showing right after setup, before the load is
        // settled.
        assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
        Loads.settle();
        assertFalse(activity.progressDialog.isShowing());
        RecyclerView list = activity.binding.recyclerView;
        assertEquals(5, list.getAdapter().getItemCount());
        // This is looked up only after settle has laid the list out, because
        // findViewHolderForAdapterPosition gives null for a row that has no bound holder.
        PrayerViewHolder row = (PrayerViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Our Father", row.titleView.getText().toString());
        // Only the start of the prayer text is compared.
        assertTrue(row.textView.getText().toString().startsWith("Our Father, who art in heaven, hallowed be thy name;thy kingdom"));

        row.itemView.performClick();
        assertEquals("Our Father", CalendarApplication.selectedPrayer.title);
        // The tap must start PrayerActivity for a result and pass an options Bundle, not make a
        // plain start.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PrayerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertNotNull(started.options);
    }

    @Test
    public void prayerScreenShowsThePrayer() {
        Prayer prayer = new Prayer();
        prayer.title = "Glory Be";
        prayer.text = "Glory be to the Father,\nand to the Son";
        // The screen is built with a bare intent, so the prayer it shows is the one set in this
        // static field before the build.
        CalendarApplication.selectedPrayer = prayer;
        PrayerActivity activity = Robolectric.buildActivity(PrayerActivity.class).setup().get();
        assertEquals("Glory Be", activity.getTitle().toString());
        assertEquals(prayer.text, activity.binding.prayerText.getText().toString());
    }

    @Test
    public void toolbarNavigationGoesBack() {
        // Set so that PrayerActivity, one of the screens below, has a prayer to read; an empty one
        // is enough for this test.
        CalendarApplication.selectedPrayer = new Prayer();
        Class<?>[] screens = {BasicPrayersActivity.class, PrayerActivity.class, SaintsActivity.class,
                WayOfTheCrossActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            Toolbar toolbar = activity.findViewById(com.selrarix.catholic.calender.R.id.toolbar);
            // The navigation button is taken to be the toolbar's ImageButton child; clicking it
            // must leave the activity finishing.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
            }
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void aBadEntryOrNoResponseEndsTheDialogWithANote() throws Exception {
        BasicPrayersActivity activity = Robolectric.buildActivity(BasicPrayersActivity.class).setup().get();
        Loads.settle();
        // Two failing answers: an entry with the key "tilte" rather than "title", and null for no
        // response.
        String[] answers = {"[{\"tilte\":\"A\",\"prayerText\":\"a\"}]", null};
        for (String answer : answers) {
            // The adapter is cleared and the dialog shown again in each round, so the assertions
            // see the effect of this run and not of the first load.
            activity.binding.recyclerView.setAdapter(null);
            activity.progressDialog.show();
            activity.prayersJson = answer;
            // The task runs on the test thread with no idle afterwards, so the dialog, the toast
            // and the empty adapter must already be settled when it returns.
            new BasicPrayersLoadTask(activity, 1).run();
            assertFalse(activity.progressDialog.isShowing());
            assertEquals("Could not load the prayers", ShadowToast.getTextOfLatestToast());
            assertNull(activity.binding.recyclerView.getAdapter());
        }
    }
}
