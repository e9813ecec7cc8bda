/*
 * One class serves three roles chosen by kind, with owner cast to whatever that role needs: a
 * CalendarView for day taps, a Context for the permission answer.
 */
package callback;

import android.content.Context;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import java.util.Date;

import app.calendar.CalendarView;
import model.DayInfo;

/**
 * Ties a callback to its owner. Kind 16 only carries the BasicPrayersActivity, kind 18 hands a
 * tapped day to the owning CalendarView's listener, and kind 19 is MainActivity's answer to the
 * notification permission request.
 */
public final class ActionRef implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object owner;

    public ActionRef(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onDayClick(Date date, DayInfo dayInfo) {
        // The listener is read at tap time, so one set after updateCalendar still gets the day.
        ((CalendarView) owner).listener.onItemClick(date, dayInfo);
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        String text = granted ? "Notifications allowed" : "Notifications not allowed";
        // The toast needs owner to be a Context, so kind 19 must be built with the activity;
        // HomeTest checks both texts.
        Toast.makeText((Context) owner, text, Toast.LENGTH_SHORT).show();
    }
}
