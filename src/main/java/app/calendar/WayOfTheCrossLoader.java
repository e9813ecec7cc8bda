/*
 * Downloads the stations of the cross and shows them in WayOfTheCrossActivity's pager, using two
 * instances of this Runnable that differ in mode and in what target holds. A non-zero mode takes
 * the activity as target, fetches the JSON into activity.stationsJson, and posts a mode-0 instance
 * whose target is that loader. Mode 0 reaches the activity through that loader's target, parses
 * the stations, and wires up the pager, the buttons and the page callback. A missing body and a
 * parse error both end the skeleton and show the same toast.
 */
package app.calendar;

import android.util.Log;
import android.widget.Toast;

import com.selrarix.catholicliturgicalcalender.WayOfTheCrossActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mode 0 shows the stations on the UI thread (target is the mode-1 loader);
 * other modes download them (target is the activity).
 */
public final class WayOfTheCrossLoader implements Runnable {
    /**
     * Untyped. It holds the activity for the download pass and the download-pass loader for the
     * render pass; each branch casts to match, and the wrong pairing throws ClassCastException.
     */
    public final Object target;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    // text stays null when the download failed or returned non-200, and then the
                    // placeholder gives way to a note.
                    if (((WayOfTheCrossActivity) ((WayOfTheCrossLoader) target).target).stationsJson != null) {
                        // Each station needs all six keys. One missing key throws JSONException
                        // and the whole list is dropped in favour of the toast in the catch.
                        ArrayList stationItems = new ArrayList();
                        JSONArray jsonArray = new JSONArray(((WayOfTheCrossActivity) ((WayOfTheCrossLoader) target).target).stationsJson);
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject eachObject = jsonArray.getJSONObject(j);
                            Log.e("T", eachObject.toString());
                            StationItem stationItem = new StationItem();
                            stationItem.stationId = eachObject.getString("id");
                            stationItem.title = eachObject.getString("title");
                            stationItem.leader = eachObject.getString("v");
                            stationItem.response = eachObject.getString("r");
                            stationItem.meditation = eachObject.getString("meditation");
                            stationItem.prayer = eachObject.getString("prayer");
                            stationItems.add(stationItem);

                        }
                        ((WayOfTheCrossActivity) ((WayOfTheCrossLoader) target).target).stationsSkeleton.showOriginal();
                        // Mode 1 picks station pages in ContentAdapter, and a ViewPager2 shows one
                        // station per page. Passing this loader to the nav listeners lets them
                        // reach the pager through target.target.
                        ContentAdapter contentAdapter = new ContentAdapter((WayOfTheCrossActivity) ((WayOfTheCrossLoader) target).target, stationItems, 1);
                        ((WayOfTheCrossActivity) ((WayOfTheCrossLoader) target).target).binding.pager.setAdapter(contentAdapter);
                        ((WayOfTheCrossActivity) ((WayOfTheCrossLoader) target).target).binding.previousButton.setOnClickListener(new StationNavListener(this, 0));
                        ((WayOfTheCrossActivity) ((WayOfTheCrossLoader) target).target).binding.nextButton.setOnClickListener(new StationNavListener(this, 1));
                        ((WayOfTheCrossActivity) ((WayOfTheCrossLoader) target).target).binding.pager
                                .registerOnPageChangeCallback(new StationPageCallback(this, stationItems));
                    } else {
                        ((WayOfTheCrossActivity) ((WayOfTheCrossLoader) target).target).stationsSkeleton.showOriginal();
                        Toast.makeText((WayOfTheCrossActivity) ((WayOfTheCrossLoader) target).target, "Could not load the stations", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ((WayOfTheCrossActivity) ((WayOfTheCrossLoader) target).target).stationsSkeleton.showOriginal();
                    Toast.makeText((WayOfTheCrossActivity) ((WayOfTheCrossLoader) target).target, "Could not load the stations", Toast.LENGTH_SHORT).show();
                }
                return;
            default:

                try {
                    URL url = new URL("https://the-collection-of-catholic-prayers-api.vercel.app/v1/stations_of_cross");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // Only a 200 response stores the body, read through the activity's static
                    // readStream; otherwise stationsJson keeps its previous value.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        ((WayOfTheCrossActivity) target).stationsJson = WayOfTheCrossActivity.readStream((WayOfTheCrossActivity) target, connection.getInputStream());
                    }
                } catch (IOException e) {
                    // A failed request is only logged, and the render pass is still posted, so the
                    // placeholder ends either way.
                    e.printStackTrace();
                }
                ((WayOfTheCrossActivity) target).runOnUiThread(new WayOfTheCrossLoader(0, this));
        }
    }

    /**
     * Target must be the activity when mode is non-zero, and a download-pass loader when mode is
     * 0.
     */
    public WayOfTheCrossLoader(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
