/*
 * Loads the list of basic prayers from a remote JSON service and shows it in
 * BasicPrayersActivity's recycler view, in two phases chosen by mode. Mode 0 makes the blocking
 * HTTP request and stores the body in the activity's prayersJson field. It then posts a new
 * instance with mode 1 through runOnUiThread. That instance parses the JSON, dismisses the
 * activity's progress dialog and installs a PrayerAdapter. The two phases share state only through
 * the activity's fields.
 */
package app.calendar;

import android.widget.Toast;

import com.selrarix.catholicliturgicalcalender.BasicPrayersActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import callback.ActionRef;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BasicPrayersLoadTask implements Runnable {
    public final BasicPrayersActivity activity;
    /**
     * 0 selects the network phase, and any other value selects the parse-and-display phase.
     */
    public final int mode;

    public BasicPrayersLoadTask(BasicPrayersActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    HttpURLConnection connection = (HttpURLConnection) (new URL("https://service.example/v1/basic_prayers")).openConnection();
                    // Any status other than 200 leaves prayersJson untouched, so the UI phase sees
                    // whatever the field held before.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        activity.prayersJson = activity.readStream(connection.getInputStream());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Posted even after a failed request, so the UI step always runs. When prayersJson
                // is still null it dismisses the dialog with a note.
                activity.runOnUiThread(new BasicPrayersLoadTask(activity, 1));
                return;

            default:
                ArrayList<Prayer> prayers = new ArrayList<Prayer>();
                try {
                    // When null, no adapter is set and the dialog gives way to a note.
                    if (activity.prayersJson != null) {
                        // The body must be a top-level JSON array; an object or malformed text
                        // throws JSONException and is handled by the catch.
                        JSONArray jsonArray = new JSONArray(activity.prayersJson);
                        for (int k = 0; k < jsonArray.length(); k++) {
                            // Each element must be an object with string fields "id", "tilte" and
                            // "prayerText", and a missing key throws JSONException.
                            JSONObject prayerObj = jsonArray.getJSONObject(k);
                            Prayer prayer = new Prayer();
                            prayerObj.getString("id");
                            prayer.title = prayerObj.getString("tilte");
                            prayer.text = prayerObj.getString("prayerText");
                            prayers.add(prayer);
                        }
                        // Reached only if every entry parsed. One bad entry skips the adapter, and
                        // the catch below dismisses the dialog.
                        activity.progressDialog.dismiss();
                        PrayerAdapter adapter = new PrayerAdapter(activity, prayers);
                        activity.binding.recyclerView.setAdapter(adapter);
                        // Set after setAdapter. On an item click, ItemClickListener casts this
                        // ActionRef's owner back to BasicPrayersActivity, so the owner passed here
                        // must be that activity.
                        adapter.clickListener = new ActionRef(16, activity);
                    } else {
                        activity.progressDialog.dismiss();
                        Toast.makeText(activity, "Could not load the prayers", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity, "Could not load the prayers", Toast.LENGTH_SHORT).show();
                }
                return;

        }
    }
}
