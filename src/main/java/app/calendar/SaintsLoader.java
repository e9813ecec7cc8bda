/*
 * Downloads the saints list from a prayers web API and shows it in SaintsActivity, using two
 * instances of this Runnable. Mode 0 fetches the JSON into activity.saintsJson and posts a mode-1
 * instance with runOnUiThread. Mode 1 parses the JSON into Saint objects and fills today's saint
 * card when a date matches. It then swaps the skeleton placeholder for a ContentAdapter in saints
 * mode. Missing data and parse errors both end the skeleton and show the same toast.
 */
package app.calendar;

import android.widget.Toast;

import com.selrarix.catholicliturgicalcalender.SaintsActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mode 0 downloads the saints list, mode 1 fills the list and today's saint on the UI thread.
 */
public final class SaintsLoader implements Runnable {
    /**
     * 0 downloads; any other value parses and renders.
     */
    public final int mode;
    public final SaintsActivity activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    URL url = new URL("https://the-collection-of-catholic-prayers-api.vercel.app/v1/saints");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // A non-200 response leaves saintsJson unchanged. While it is null, mode 1
                    // ends the placeholder rows with a note.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        activity.saintsJson = activity.readStream(connection.getInputStream());
                    }
                } catch (IOException e) {
                    // Network errors are only logged; the render pass below still runs and reports
                    // the missing data.
                    e.printStackTrace();
                }
                activity.runOnUiThread(new SaintsLoader(activity, 1));
                break;
            default:
                try {
                    if (activity.saintsJson != null) {
                        ArrayList saints = new ArrayList();
                        // One malformed entry throws and aborts the whole list; the catch below
                        // ends the placeholder rows with a note.
                        JSONArray jsonArray = new JSONArray(activity.saintsJson);
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject eachObject = jsonArray.getJSONObject(j);
                            Saint saint = new Saint();
                            // Fields that are not shown are still required to be present
                            eachObject.getString("id");
                            saint.monthName = eachObject.getString("month_name");
                            eachObject.getString("month_num");
                            eachObject.getString("saint_date");
                            saint.dayName = eachObject.getString("saint_day");
                            saint.name = eachObject.getString("saint_name");
                            saints.add(saint);
                            // Today's month and day are recomputed for each entry. The day loses a
                            // leading zero, so "07" becomes "7", before it is compared with
                            // saint_day.
                            String month = new SimpleDateFormat("MMMM", Locale.getDefault()).format(new Date());
                            String day = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());
                            if ((day.substring(0, 1).equalsIgnoreCase("0"))) {
                                day = day.replaceFirst("0", "");
                            }

                            // On a match the card shows that saint, and a click scrolls the list
                            // to it; if several entries match, the last one wins. The listener
                            // holds the list that is still being filled here, and the list is
                            // complete before a click can run.
                            if (month.equalsIgnoreCase(saint.monthName) && day.equalsIgnoreCase(saint.dayName)) {
                                activity.binding.todaySaint.setText(saint.name);
                                activity.binding.todayCard.setOnClickListener(new SaintClickListener(activity, saints, saint));
                            }
                        }
                        // Ends the placeholder before the real adapter is set on the recycler.
                        activity.saintsSkeleton.showOriginal();
                        ContentAdapter contentAdapter = new ContentAdapter(activity, saints, 0);
                        activity.binding.saintsRecycler.setAdapter(contentAdapter);
                    } else {
                        activity.saintsSkeleton.showOriginal();
                        Toast.makeText(activity, "Could not load the saints", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.saintsSkeleton.showOriginal();
                    Toast.makeText(activity, "Could not load the saints", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public SaintsLoader(SaintsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
