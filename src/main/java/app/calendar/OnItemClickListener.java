/*
 * Callback for a tapped calendar day, receiving its date and parsed DayInfo.
 */
package app.calendar;

import java.util.Date;

import model.DayInfo;

/**
 * Told which day of the CalendarView was tapped, with what the server gave for it.
 */
public interface OnItemClickListener {
    void onItemClick(Date date, DayInfo dayInfo);
}
