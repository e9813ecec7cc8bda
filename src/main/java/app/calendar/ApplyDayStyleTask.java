/*
 * Applies the liturgical colour fetched for one calendar day to its grid cell and makes the cell
 * clickable. FetchDayTask builds it on a worker thread and posts it through runOnUiThread, so run
 * executes on the UI thread, where views may be changed.
 */
package app.calendar;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import model.DayInfo;

public final class ApplyDayStyleTask implements Runnable {
    public final DayInfo dayInfo;
    public final View cell;
    public final TextView label;
    public final DayAdapter adapter;
    public final int position;

    public ApplyDayStyleTask(DayAdapter adapter, DayInfo dayInfo, View cell, TextView label, int position) {
        this.adapter = adapter;
        this.dayInfo = dayInfo;
        this.cell = cell;
        this.label = label;
        this.position = position;
    }

    @Override
    public final void run() {
        // The colour is matched as an exact, case-sensitive string, and only "red", "violet" and
        // "green" get a fixed background with white text.
        switch (dayInfo.colour) {
            case "red":
                cell.setBackgroundColor(Color.parseColor("#C00100"));
                label.setTextColor(Color.WHITE);
                break;
            case "violet":
                cell.setBackgroundColor(Color.parseColor("#8A3F99"));
                label.setTextColor(Color.WHITE);
                break;
            case "green":
                cell.setBackgroundColor(Color.parseColor("#006E00"));
                label.setTextColor(Color.WHITE);
                break;
            // Any other value, including a differently cased name, keeps whatever background and
            // text colour DayAdapter.getView already set.
            default:
                break;
        }
        // Attached whatever the colour, so every cell whose fetch succeeded responds to clicks.
        // Kind 0 sends ItemClickListener down the day-click path with this adapter and DayInfo.
        cell.setOnClickListener(new ItemClickListener(adapter, position, dayInfo, 0));
    }
}
