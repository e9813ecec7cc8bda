package app.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrarix.catholic.calender.R;
import com.selrarix.catholicliturgicalcalender.BasicPrayersActivity;

import java.util.ArrayList;

import z0.g0_2;
import z0.g1_2;

public final class PrayerAdapter extends g0_2 {
    public final Context context;
    /**
     * Raw list: every element must be a Prayer, or binding throws ClassCastException.
     */
    public final ArrayList prayers;
    public m0.b_2 clickListener;

    public PrayerAdapter(BasicPrayersActivity basicPrayersActivity, ArrayList parsedPrayers) {
        this.context = basicPrayersActivity;
        this.prayers = parsedPrayers;
    }

    @Override
    public final void c(g1_2 holder, int i) {
        PrayerViewHolder viewHolder = (PrayerViewHolder) holder;
        String title = ((Prayer) prayers.get(i)).title;
        viewHolder.titleView.setText(title);
        // Removes line breaks without adding spaces, so "a\nb" shows as "ab".
        String text = ((Prayer) prayers.get(i)).text.replaceAll("\n", "");
        viewHolder.textView.setText(text);
        // The listener captures the position at bind time.
        ItemClickListener itemClickListener = new ItemClickListener(this, i, viewHolder, 1);
        viewHolder.a.setOnClickListener(itemClickListener);
    }

    @Override
    public final int a() {
        return prayers.size();
    }

    @Override
    public final g1_2 d(RecyclerView recyclerView) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.prayer_list_item, recyclerView, false);
        return new PrayerViewHolder(inflate);
    }
}
