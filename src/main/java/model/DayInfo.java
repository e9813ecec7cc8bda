/*
 * Mutable holder of one day's five text fields, all null until a loader fills them.
 */
package model;

/**
 * One day of the liturgical calendar as the calendar server gives it. Weekday and season are
 * capitalised by the loaders; colour stays as sent, e.g. "violet".
 */
public final class DayInfo {
    public String weekday, date, title, season, colour;
}
