/*
 * Plain holder for one prayer's title and body text, as bound by PrayerAdapter.
 */
package app.calendar;

public final class Prayer {
    public String title;
    public String text;
}
