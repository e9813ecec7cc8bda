/*
 * Robolectric tests for the month calendar: each opens CalendarActivity, calls Loads.settle, then
 * taps cells and checks the dialog text and cell colour, the 42-day grid layout, the date picker
 * and the month arrows, and that a day without a usable answer gets no tap handler.
 */
package com.selrarix.catholicliturgicalcalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selrarix.catholic.calender.R;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.calendar.CalendarView;
import app.calendar.DayAdapter;
import app.calendar.FetchDayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /**
     * Expected cell backgrounds by liturgical colour; tap falls back to the shared default for any
     * other colour, such as white or rose.
     */
    static final Map<String, Integer> COLOURS = Map.of("red", 0xFFC00100, "violet", 0xFF8A3F99, "green", 0xFF006E00);

    static CalendarView calendar() throws InterruptedException {
        CalendarView view = Robolectric.buildActivity(CalendarActivity.class).setup().get().calendarView;
        Loads.settle();
        return view;
    }

    static DayAdapter days(CalendarView view) {
        return (DayAdapter) view.dayGrid.getAdapter();
    }

    /**
     * Cells hold java.util.Date; the system zone turns them into the same local dates the tests
     * compare.
     */
    static LocalDate date(Object cell) {
        return ((Date) cell).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Taps the cell of that date and gives the dialog's title and message. */
    static String tap(CalendarView view, LocalDate day) {
        // Finds the adapter position of the cell holding that date and takes the grid child at
        // that index, which relies on the first child being position 0.
        View cell = view.dayGrid.getChildAt(days(view).getPosition(days(view).dates.stream()
                .filter(d -> date(d).equals(day)).findFirst().get()));
        assertTrue(cell.performClick());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage();
        int background = ((ColorDrawable) cell.getBackground()).getColor();
        // Seven is the length of "Color: ", so "...Color: violet" yields "violet" and the violet
        // entry is expected.
        String colour = text.substring(text.lastIndexOf("Color: ") + 7);
        assertEquals(text, (int) COLOURS.getOrDefault(colour, 0xFFF5F5F5), background);
        return text;
    }

    @Test
    public void openTheMonthAndTapToday() throws Exception {
        CalendarView view = calendar();
        LocalDate today = LocalDate.now();
        assertEquals(today.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + ", " + today.getYear(),
                view.monthLabel.getText().toString());
        String weekday = today.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        // (?s) lets the leading .+ match a title of any lines before the weekday line.
        assertTrue(tap(view, today).matches("(?s).+\n" + weekday + " \u2022 " + today
                + "\n(Advent|Christmas|Lent|Easter|Ordinary) Season\nColor: (violet|white|green|red|rose)"));
    }

    @Test
    public void pickedDateRedrawsItsMonthWithItsColours() throws Exception {
        CalendarView view = calendar();
        view.monthLabel.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate today = LocalDate.now();
        assertEquals(today.getYear(), picker.getDatePicker().getYear());
        assertEquals(today.getMonthValue() - 1, picker.getDatePicker().getMonth());
        assertEquals(today.getDayOfMonth(), picker.getDatePicker().getDayOfMonth());
        // Month 11 is December; the positive button applies the pick and redraws that month.
        picker.updateDate(2026, 11, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("December, 2026", view.monthLabel.getText().toString());
        Loads.settle();
        assertEquals("Tuesday of the 3rd week of Advent\nTuesday \u2022 2026-12-15\nAdvent Season\nColor: violet",
                tap(view, LocalDate.of(2026, 12, 15)));
        // December 2026 starts on a Tuesday, so the grid opens on Sunday 29 November; 15 December
        // is then child 16.
        TextView label = view.dayGrid.getChildAt(16).findViewById(R.id.calendar_date_id);
        assertEquals("15", label.getText().toString());
        assertEquals(Color.WHITE, label.getCurrentTextColor());
    }

    @Test
    public void gridStartsOnTheSundayBeforeTheFirstAndHolds42Days() throws Exception {
        CalendarView view = calendar();
        // Calendar months are zero-based, so 3 is April.
        view.currentMonth.set(2026, 3, 20); // April 2026 begins on a Wednesday
        view.updateCalendar();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42, days(view).getCount());
        // The 42 cells run from Sunday 29 March to 9 May, six full weeks.
        assertEquals(LocalDate.of(2026, 3, 29), date(days(view).getItem(0)));
        assertEquals(LocalDate.of(2026, 5, 9), date(days(view).getItem(41)));
        // Child 2 is 31 March, outside April, and is faded; child 3 is 1 April.
        assertEquals(0.4f, view.dayGrid.getChildAt(2).getAlpha(), 0f);
        assertEquals(1f, view.dayGrid.getChildAt(3).getAlpha(), 0f);
    }

    @Test
    public void arrowsMoveAcrossTheYearEnd() throws Exception {
        CalendarView view = calendar();
        // Starts on 1 December 2026 so one step forward crosses into the next year and two back
        // return past it.
        view.currentMonth.set(2026, 11, 1);
        view.nextButton.performClick();
        assertEquals("January, 2027", view.monthLabel.getText().toString());
        view.previousButton.performClick();
        view.previousButton.performClick();
        assertEquals("November, 2026", view.monthLabel.getText().toString());
    }

    @Test
    public void aDayTheServerCannotAnswerStaysPlain() throws Exception {
        CalendarView view = calendar();
        View cell = view.dayGrid.getChildAt(0);
        // Cleared first so hasOnClickListeners is false only if the task attaches none.
        cell.setOnClickListener(null);
        TextView label = cell.findViewById(R.id.calendar_date_id);
        new FetchDayTask(days(view), 2026, 2, 30, cell, label, 0).run();
        // Idling the main looper runs anything the task posted before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cell.hasOnClickListeners());
    }
}
