/*
 * Month calendar screen: onCreate applies the stored colour theme, builds a CalendarView in code
 * and registers itself as its tap listener, and each tapped day opens an alert dialog with that
 * day's title, date, season and colour.
 */
package com.selrarix.catholicliturgicalcalender;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selrarix.catholic.calender.R;

import java.text.MessageFormat;
import java.util.Date;

import app.calendar.CalendarView;
import app.calendar.OnItemClickListener;
import model.DayInfo;

/**
 * Month calendar. Themed like the other screens; a tapped day's entry is shown in a dialog.
 */
public class CalendarActivity extends AppCompatActivity implements OnItemClickListener {

    public CalendarView calendarView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the window and inflated views use it.
        // Unmatched values, including "def", keep the manifest theme.
        SharedPreferences prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        if (prefs.getString("color", "def").equals("violet")) {
            setTheme(R.style.Theme_CatholicLiturgicalCalender_Violet);
        } else if (prefs.getString("color", "def").equals("green")) {
            setTheme(R.style.Theme_CatholicLiturgicalCalender_Green);
        } else if (prefs.getString("color", "def").equals("red")) {
            setTheme(R.style.Theme_CatholicLiturgicalCalender_Red);
        }
        super.onCreate(savedInstanceState);

        // Built in code rather than inflated, and kept in a field so tests can reach its grid and
        // labels.
        calendarView = new CalendarView(this);
        // Registers this activity so onItemClick receives every tapped day.
        calendarView.setOnItemClickListener(this);
        setContentView(calendarView);
    }

    @Override
    public final void onItemClick(Date date, DayInfo dayInfo) {
        // MessageFormat fills the four slots, giving, for 2026-12-15, "Tuesday • 2026-12-15", then
        // "Advent Season", then "Color: violet" under the day's title; OK with a null listener
        // just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(dayInfo.title)
                .setMessage(MessageFormat.format("{0} \u2022 {1}\n{2} Season\nColor: {3}",
                        dayInfo.weekday, dayInfo.date, dayInfo.season, dayInfo.colour))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
