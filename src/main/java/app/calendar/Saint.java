/*
 * Plain holder for one saint: month name, day of month as text, and name.
 */
package app.calendar;

public final class Saint {
    public String monthName, dayName, name;
}
