package app.calendar;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final CalendarView calendarView;

    public DatePickedListener(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // month is zero-based as DatePicker gives it, matching Calendar.MONTH. Any day of the
        // chosen month redraws the same grid.
        calendarView.currentMonth.set(year, month, day);
        calendarView.updateCalendar();
    }
}
