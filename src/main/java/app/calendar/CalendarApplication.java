/*
 * Static slots shared across screens; ItemClickListener fills selectedPrayer.
 */
package app.calendar;

import android.app.Application;

import model.DayInfo;

public abstract class CalendarApplication extends Application {
    public static DayInfo selectedDay;
    public static Prayer selectedPrayer;
}
