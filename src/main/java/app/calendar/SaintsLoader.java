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
    public final int mode;
    public final SaintsActivity activity;

    @Override
    public final void run() {
        int i;
        int currentMode = mode;
        SaintsActivity saintsActivity = activity;
        switch (currentMode) {
            case 0:
                i = SaintsActivity.DEFAULT_FLAG;
                saintsActivity.getClass();
                try {
                    URL url = new URL("https://the-collection-of-catholic-prayers-api.vercel.app/v1/saints");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // A non-200 response leaves saintsJson unchanged. While it is null, mode 1
                    // ends the placeholder rows with a note.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        saintsActivity.saintsJson = saintsActivity.readStream(connection.getInputStream());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                saintsActivity.runOnUiThread(new SaintsLoader(saintsActivity, 1));
                break;
            default:
                i = SaintsActivity.DEFAULT_FLAG;
                saintsActivity.getClass();
                try {
                    if (saintsActivity.saintsJson != null) {
                        ArrayList saints = new ArrayList();
                        // One malformed entry throws and aborts the whole list; the catch below
                        // ends the placeholder rows with a note.
                        JSONArray jsonArray = new JSONArray(saintsActivity.saintsJson);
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
                            // The month name uses the default locale, so today matches only when
                            // month_name is in the same language as the device.
                            String month = new SimpleDateFormat("MMMM", Locale.getDefault()).format(new Date());
                            String day = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());
                            String trimmedDay;
                            // Drops one leading zero: "07" becomes "7", "10" stays "10".
                            if ((day.substring(0, 1).equalsIgnoreCase("0"))) {
                                trimmedDay = day.replaceFirst("0", "");
                                day = trimmedDay;
                            }

                            // Each matching saint overwrites the card, so the last match for today
                            // wins.
                            if (month.equalsIgnoreCase(saint.monthName) && day.equalsIgnoreCase(saint.dayName)) {
                                saintsActivity.binding.todaySaint.setText(saint.name);
                                saintsActivity.binding.todayCard.setOnClickListener(new SaintClickListener(saintsActivity, saints, saint));
                            }
                        }
                        saintsActivity.saintsSkeleton.showOriginal();
                        ContentAdapter contentAdapter = new ContentAdapter(saintsActivity, saints, 0);
                        saintsActivity.binding.saintsRecycler.setAdapter(contentAdapter);
                    } else {
                        saintsActivity.saintsSkeleton.showOriginal();
                        Toast.makeText(saintsActivity, "Could not load the saints", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    saintsActivity.saintsSkeleton.showOriginal();
                    Toast.makeText(saintsActivity, "Could not load the saints", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public SaintsLoader(SaintsActivity saintsActivity, int mode) {
        this.mode = mode;
        this.activity = saintsActivity;
    }
}
