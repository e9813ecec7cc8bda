/*
 * Robolectric tests for the home screen: today's entry card, the restart that follows storing a
 * newly fetched colour, the Pope's intention on the restarted instance, how the stored colour or a
 * colour extra picks the theme, the notification permission answer, the card's handling of missing
 * or unreadable entries, and the elevation overlay values.
 */
package com.selrarix.catholicliturgicalcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;

import com.selrarix.catholic.calender.R;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import app.calendar.CalendarApplication;
import app.calendar.CalendarLoader;
import app.theme.ElevationOverlayConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * commit writes synchronously, so the next activity built reads the new colour.
     */
    static void storeColor(String color) {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit()
                .putString("color", color).commit();
    }

    /**
     * Resolves colorPrimary through the activity's theme; value.data then holds the colour as an
     * int.
     */
    static int primaryColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * setup runs create, start and resume; Loads.settle is then called before the activity is
     * inspected.
     */
    static MainActivity loaded(Intent intent) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Loads.settle();
        return activity;
    }

    @Test
    public void homeShowsTodayRestartsOnANewColourThenShowsTheIntention() throws Exception {
        MainActivity first = loaded(null);
        LocalDate today = LocalDate.now();
        String weekday = today.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        // The date line is "Today", weekday name and ISO date joined by bullets, e.g. "Today •
        // Monday • 2026-06-01".
        assertEquals("Today \u2022 " + weekday + " \u2022 " + today, first.binding.dateText.getText().toString());
        assertEquals(CalendarApplication.selectedDay.title, first.binding.titleText.getText().toString());
        assertTrue(first.binding.titleText.length() > 0);
        assertTrue(first.binding.seasonText.getText().toString().matches("(Advent|Christmas|Lent|Easter|Ordinary) Season"));
        String colour = CalendarApplication.selectedDay.colour;
        assertTrue(colour.matches("violet|white|green|red|rose"));
        assertEquals("Color: " + colour, first.binding.colorText.getText().toString());

        // Nothing was stored, so the fetched colour is new: it is stored and the home screen restarted.
        assertEquals(colour, first.prefs.getString("color", null));
        Intent restart = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Exactly CLEAR_TOP with NEW_TASK, so the restart replaces the existing home screen rather
        // than stacking on it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
        // The restarting instance never reveals the intention card.
        assertEquals(View.GONE, first.binding.popeIntentionCard.getVisibility());

        MainActivity second = loaded(restart);
        // The restarted instance finds the stored colour equal to the fetched one, so it shows the
        // intention, starts no component and asks for the notification permission.
        assertEquals(View.VISIBLE, second.binding.popeIntentionCard.getVisibility());
        assertEquals("The Pope's Intention", second.binding.popeIntentionTitle.getText().toString());
        assertEquals("December", second.binding.popeIntentionSubTitle.getText().toString());
        assertTrue(second.binding.popeIntention.getText().toString().startsWith("Let us pray for families"));
        Intent next = shadowOf(second).getNextStartedActivity();
        assertTrue(next == null || next.getComponent() == null);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(second).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void storedColourOrVioletExtraPicksTheTheme() {
        // Only exact lower-case names pick a theme: "white" and "Violet" both keep the manifest
        // theme's primary.
        String[][] cases = {{"violet", "#8A3F99"}, {"green", "#006E00"}, {"red", "#C00100"}, {"white", "#8C6D1F"},
                {"Violet", "#8C6D1F"}};
        for (String[] c : cases) {
            storeColor(c[0]);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
            assertEquals(c[0], android.graphics.Color.parseColor(c[1]), primaryColor(activity));
        }
        storeColor("green");
        // A colour extra overrides the stored one and matches regardless of case: "VIOLET" beats
        // stored "green".
        Intent intent = new Intent().putExtra("color", "VIOLET");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).create().get();
        assertEquals(android.graphics.Color.parseColor("#8A3F99"), primaryColor(activity));
    }

    @Test
    public void permissionAnswerIsToldBothWays() throws Exception {
        MainActivity first = loaded(null);
        // The second instance is the one that requests the permission.
        MainActivity second = loaded(shadowOf(first).getNextStartedActivity());
        ShadowActivity.PermissionsRequest request = shadowOf(second).getLastRequestedPermission();
        String[] answers = {"Notifications allowed", "Notifications not allowed"};
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        for (int i = 0; i < 2; i++) {
            // Answers the same request twice, granted then denied, and expects ActionRef's toast
            // text for each.
            second.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {results[i]});
            assertEquals(answers[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void unreadableAnswersStopTheCardWhereTheCodeSays() throws Exception {
        MainActivity activity = loaded(null);
        // Back to the card as it is while loading, before each answer.
        activity.binding.progressBar.setVisibility(View.VISIBLE);
        activity.binding.titleText.setText("");
        activity.binding.seasonText.setText("");
        // No response: the progress bar gives way to a note.
        activity.todayJson = null;
        // run is called directly, and the card is checked right after it returns.
        new CalendarLoader(activity, 1).run();
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals("Today's entry could not be loaded", activity.binding.titleText.getText().toString());
        activity.binding.titleText.setText("");
        // Neither body yields a title: one has no celebrations field and one an empty array; each
        // still hides the progress bar and leaves title and season empty.
        String[] bodies = {"{\"date\":\"2026-06-01\",\"season\":\"ordinary\",\"weekday\":\"monday\"}",
                "{\"date\":\"2026-06-01\",\"season\":\"ordinary\",\"weekday\":\"monday\",\"celebrations\":[]}"};
        for (String body : bodies) {
            activity.binding.progressBar.setVisibility(View.VISIBLE);
            activity.todayJson = body;
            new CalendarLoader(activity, 1).run();
            assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
            assertEquals("", activity.binding.titleText.getText().toString());
            assertEquals("", activity.binding.seasonText.getText().toString());
        }
        // readStream drops line breaks: "a", newline, "b", newline reads as "ab".
        assertEquals("ab", activity.readStream(new ByteArrayInputStream("a\nb\n".getBytes())));
    }

    @Test
    public void elevationOverlayFollowsTheTheme() {
        storeColor("violet");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // Built from a violet-themed activity; the accent equals the violet primary from the theme
        // test.
        ElevationOverlayConfig config = new ElevationOverlayConfig(activity);
        assertEquals(false, config.enabled);
        assertEquals(0xFF000000, config.overlayColor);
        assertEquals(0xFF8A3F99, config.accentColor);
        assertEquals(0xFFFFFFFF, config.surfaceColor);
        // Density comes straight from the display metrics.
        assertEquals(activity.getResources().getDisplayMetrics().density, config.density, 0f);
    }
}
