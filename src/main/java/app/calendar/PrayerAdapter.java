/*
 * RecyclerView adapter that binds a list of Prayer objects into prayer_list_item rows, showing
 * each title and each text with its newlines removed. Each bind attaches a fresh ItemClickListener
 * carrying the adapter, position, holder and the value 1.
 */
package app.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrarix.catholic.calender.R;
import com.selrarix.catholicliturgicalcalender.BasicPrayersActivity;

import java.util.ArrayList;

import callback.ActionRef;

public final class PrayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList prayers;
    /**
     * The constructor leaves this null; it is public so callers can assign it.
     */
    public ActionRef clickListener;

    public PrayerAdapter(BasicPrayersActivity basicPrayersActivity, ArrayList parsedPrayers) {
        this.context = basicPrayersActivity;
        this.prayers = parsedPrayers;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PrayerViewHolder viewHolder = (PrayerViewHolder) holder;
        String title = ((Prayer) prayers.get(i)).title;
        viewHolder.titleView.setText(title);
        // Strips every line break without adding a space, so "Our Father\nwho art" becomes "Our
        // Fatherwho art".
        String text = ((Prayer) prayers.get(i)).text.replaceAll("\n", "");
        viewHolder.textView.setText(text);
        // A new listener on each bind keeps the position current when a recycled holder is rebound
        // to another prayer.
        ItemClickListener itemClickListener = new ItemClickListener(this, i, viewHolder, 1);
        viewHolder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public final int getItemCount() {
        return prayers.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.prayer_list_item, recyclerView, false);
        return new PrayerViewHolder(inflate);
    }
}
