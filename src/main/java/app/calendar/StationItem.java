/*
 * Plain holder for one station: id, title, leader line, response, meditation and prayer.
 */
package app.calendar;

public final class StationItem {
    public String stationId, title, leader, response, meditation, prayer;
}
