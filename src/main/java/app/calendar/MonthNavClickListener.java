/*
 * Handles clicks in the calendar header, chosen by action. 0 moves currentMonth forward one month,
 * 1 opens a date picker, and any other value moves it back one month.
 */
package app.calendar;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class MonthNavClickListener implements View.OnClickListener {
    public final CalendarView calendarView;
    public final int action;

    public MonthNavClickListener(CalendarView calendarView, int action) {
        this.action = action;
        this.calendarView = calendarView;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Calendar.add carries over into the year, so December plus one month gives
                // January of the next year.
                calendarView.currentMonth.add(Calendar.MONTH, 1);
                calendarView.updateCalendar();
                break;
            case 1:
                Calendar calendar = Calendar.getInstance();
                // The picker opens on the device's current date, not on the month shown, and
                // DatePickedListener applies the chosen date.
                DatePickerDialog picker = new DatePickerDialog(calendarView.activity, new DatePickedListener(calendarView), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                picker.show();
                break;
            default:
                calendarView.currentMonth.add(Calendar.MONTH, -1);
                calendarView.updateCalendar();
                break;
        }
    }
}
