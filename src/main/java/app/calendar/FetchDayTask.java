/*
 * Fetches the liturgical data for one date on a worker thread and hands the result to the UI
 * thread. It requests the day from a remote calendar API, builds a DayInfo from the JSON reply and
 * posts an ApplyDayStyleTask for the cell and position it was given. A non-200 status, an
 * IOException or a JSONException is only printed, so the cell stays unstyled and has no click
 * handler.
 */
package app.calendar;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import model.DayInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class FetchDayTask implements Runnable {
    public final int year;
    /**
     * 1-based, as computed in DayAdapter.getView, and placed straight into the request path.
     */
    public final int month;
    public final int day;
    public final View cell;
    public final TextView label;
    public final DayAdapter adapter;
    public final int position;

    public FetchDayTask(DayAdapter adapter, int year, int month, int day, View cell, TextView label, int position) {
        this.adapter = adapter;
        this.year = year;
        this.month = month;
        this.day = day;
        this.cell = cell;
        this.label = label;
        this.position = position;
    }

    @Override
    public final void run() {
        try {
            String url = "http://calapi.inadiutorium.cz/api/v0/en/calendars/default/" + year + "/" + month + "/" + day;
            HttpURLConnection connection = (HttpURLConnection) (new URL(url)).openConnection();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                String jsonStr = DayAdapter.readStream(connection.getInputStream());
                try {
                    JSONObject dayObj = new JSONObject(jsonStr);
                    Log.e("T", dayObj.getString("weekday"));
                    DayInfo dayInfo = new DayInfo();
                    // The first letter is upper-cased and the rest lower-cased, so "MONDAY" and
                    // "monday" both become "Monday". The season field gets the same treatment.
                    dayInfo.weekday = dayObj.getString("weekday").substring(0, 1).toUpperCase() + dayObj.getString("weekday").substring(1).toLowerCase();
                    dayInfo.date = dayObj.getString("date");
                    // Only the first celebration supplies the title and colour, and an empty array
                    // throws JSONException.
                    dayInfo.title = dayObj.getJSONArray("celebrations").getJSONObject(0).getString("title");
                    dayInfo.season = dayObj.getString("season").substring(0, 1).toUpperCase() + dayObj.getString("season").substring(1).toLowerCase();
                    dayInfo.colour = dayObj.getJSONArray("celebrations").getJSONObject(0).getString("colour");
                    // Views may only be touched on the UI thread, so the styling is posted there
                    // rather than done here.
                    adapter.activity.runOnUiThread(new ApplyDayStyleTask(adapter, dayInfo, cell, label, position));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
