/*
 * Fetches today's entry from a liturgical calendar web API and shows it in MainActivity, using two
 * instances of this Runnable. Mode 0 makes the HTTP request, stores the body in
 * activity.todayJson, then posts a mode-1 instance with runOnUiThread. Mode 1 parses that JSON
 * into the title, season, colour and date views and into CalendarApplication.selectedDay. It then
 * compares the colour with the one saved in the activity's preferences: a change saves it and
 * restarts MainActivity, while a match attaches the Firebase intention listener and, where needed,
 * asks for notification permission.
 */
package app.calendar;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.firebase.database.FirebaseDatabase;

import com.selrarix.catholicliturgicalcalender.MainActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.MessageFormat;

import model.DayInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mode 0 downloads today's liturgical calendar entry, mode 1 shows it on the UI thread.
 */
public final class CalendarLoader implements Runnable {
    /**
     * Selects the pass: 0 downloads, any other value parses and renders.
     */
    public final int mode;
    /**
     * Its todayJson field carries the body from the download pass to the render pass, and the
     * render pass uses its views and preferences.
     */
    public final MainActivity activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    URL url = new URL("http://calapi.inadiutorium.cz/api/v0/en/calendars/default/today");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // Only a 200 response stores the body. Otherwise todayJson keeps its previous
                    // value, which is null if it was never set.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        activity.todayJson = activity.readStream(connection.getInputStream());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The UI pass is posted even after a failed request. While todayJson is null it
                // replaces the progress bar with a note.
                activity.runOnUiThread(new CalendarLoader(activity, 1));
                break;
            default:
                try {
                    if (activity.todayJson != null) {
                        // The bar is hidden before parsing, so a JSONException further down leaves
                        // it hidden with later views unfilled, for example an empty celebrations
                        // array at getJSONObject(0); the catch only logs.
                        activity.binding.progressBar.setVisibility(View.GONE);
                        JSONObject jsonObject = new JSONObject(activity.todayJson);
                        activity.binding.titleText.setText(
                                jsonObject.getJSONArray("celebrations").getJSONObject(0).getString("title")
                        );
                        // Capitalises the first letter and lowercases the rest, so "ORDINARY" or
                        // "ordinary" becomes "Ordinary" and is shown as "Ordinary Season".
                        String season = jsonObject.getString("season").substring(0, 1).toUpperCase() + jsonObject.getString("season").substring(1).toLowerCase();
                        activity.binding.seasonText.setText(MessageFormat.format("{0} Season", season));
                        String color = jsonObject.getJSONArray("celebrations").getJSONObject(0).getString("colour");
                        activity.binding.colorText.setText(MessageFormat.format("Color: {0}", color));
                        // Collects the same fields into a DayInfo that is published in the static
                        // CalendarApplication.selectedDay.
                        DayInfo dayInfo = new DayInfo();
                        dayInfo.weekday = jsonObject.getString("weekday").substring(0, 1).toUpperCase() + jsonObject.getString("weekday").substring(1).toLowerCase();
                        dayInfo.date = jsonObject.getString("date");
                        dayInfo.title = jsonObject.getJSONArray("celebrations").getJSONObject(0).getString("title");
                        dayInfo.season = jsonObject.getString("season").substring(0, 1).toUpperCase() + jsonObject.getString("season").substring(1).toLowerCase();
                        dayInfo.colour = jsonObject.getJSONArray("celebrations").getJSONObject(0).getString("colour");
                        // Renders as "Today • Sunday • " followed by the date string exactly as
                        // the API returned it; the weekday is capitalised the same way as the
                        // season.
                        activity.binding.dateText.setText(MessageFormat.format("Today \u2022 {0} \u2022 {1}", dayInfo.weekday, dayInfo.date));
                        CalendarApplication.selectedDay = dayInfo;
                        // Falls back to "def" when nothing is stored, so the first successful load
                        // takes the restart branch unless the fetched colour equals that default.
                        String colorStored = activity.prefs.getString("color", "def");
                        // A changed liturgical colour restarts the activity so the new theme applies
                        if (!colorStored.equalsIgnoreCase(jsonObject.getJSONArray("celebrations").getJSONObject(0).getString("colour"))) {
                            activity.prefsEditor.putString("color", jsonObject.getJSONArray("celebrations").getJSONObject(0).getString("colour"));
                            // commit() writes synchronously, so the restarted activity already
                            // reads the new colour and, if the colour is still the same on its own
                            // load, takes the else branch instead of restarting again.
                            activity.prefsEditor.commit();
                            Intent restartIntent = new Intent(activity, MainActivity.class);
                            // CLEAR_TOP removes any activities above an existing MainActivity in
                            // the task before it is started again.
                            restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(restartIntent);
                        } else {
                            // Reached only when the colour is already current, so the Firebase
                            // listener and the permission prompt wait until after any restart.
                            // Each pass through here adds another value listener on the intention
                            // node.
                            FirebaseDatabase.getInstance().getReference().child("intention").addValueEventListener(new IntentionListener(activity));
                            // POST_NOTIFICATIONS is a runtime permission only from API 33, so
                            // older versions skip the request.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                boolean notificationAllowed = ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
                                if (!notificationAllowed) {
                                    activity.activityLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                                }
                            }
                        }
                    } else {
                        activity.binding.progressBar.setVisibility(View.GONE);
                        activity.binding.titleText.setText("Today's entry could not be loaded");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Mode 0 for the download pass, any other value for the render pass; both passes use the same
     * activity.
     */
    public CalendarLoader(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }
}
