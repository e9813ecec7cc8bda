/*
 * Holds the title and subtitle TextViews of one prayer row, looked up once when the row is
 * inflated so that binding need not search the view tree.
 */
package app.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrarix.catholic.calender.R;

public final class PrayerViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView textView;

    public PrayerViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.list_item_title);
        textView = view.findViewById(R.id.list_item_subtitle);
    }
}
