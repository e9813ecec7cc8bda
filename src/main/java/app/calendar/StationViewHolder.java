/*
 * Caches the five TextViews of one station page (title, leader, response, meditation and prayer)
 * so that ContentAdapter can fill them on each bind without looking them up again.
 */
package app.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrarix.catholic.calender.R;

public final class StationViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView leaderView;
    public final TextView responseView;
    public final TextView meditationView;
    public final TextView prayerView;

    public StationViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.list_item_title);
        leaderView = view.findViewById(R.id.list_item_leader);
        responseView = view.findViewById(R.id.list_item_response);
        meditationView = view.findViewById(R.id.list_item_meditation);
        prayerView = view.findViewById(R.id.list_item_prayer);
    }
}
