/*
 * RecyclerView adapter serving two different lists, chosen once by the mode passed to the
 * constructor. Mode 0 inflates saint rows, binds day, month and name from Saint items, and
 * highlights the row that matches today's date. Any other mode inflates station pages and binds
 * StationItem fields with fixed labels. onCreateViewHolder and onBindViewHolder switch on the same
 * mode, so the holder created always matches the cast used when binding.
 */
package app.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.selrarix.catholic.calender.R;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Mode 0 lists saints, any other mode lists the stations of the cross.
 */
public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Raw list that must hold Saint objects in mode 0 and StationItem objects otherwise, or the
     * casts in onBindViewHolder throw ClassCastException.
     */
    public final ArrayList items;
    public final int mode;
    public ContentAdapter(AppCompatActivity context, ArrayList items, int mode) {
        super();
        this.mode = mode;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (mode) {
            case 0:
                SaintViewHolder saintViewHolder = (SaintViewHolder) holder;
                String date = ((Saint) items.get(i)).dayName;
                saintViewHolder.dateView.setText(date);
                String month = ((Saint) items.get(i)).monthName;
                saintViewHolder.monthView.setText(month);
                String saint = ((Saint) items.get(i)).name;
                saintViewHolder.saintView.setText(saint);
                // Today's month name in the device locale, compared ignoring case with the item's
                // monthName, so a match needs the data's month names to be in that language.
                String todayMonth = new SimpleDateFormat("MMMM", Locale.getDefault()).format(new Date());
                String day = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());
                // Drops a leading zero so "05" becomes "5" to match dayName; "10" starts with "1"
                // and is left alone.
                if (day.substring(0, 1).equalsIgnoreCase("0")) {
                    day = day.replaceFirst("0", "");
                }

                // Highlight today's saint, and clear it from a recycled row that showed today's saint
                if ((todayMonth.equalsIgnoreCase(((Saint) items.get(i)).monthName) && day.equalsIgnoreCase(((Saint) items.get(i)).dayName))) {
                    saintViewHolder.cardView.setForeground(
                            ResourcesCompat.getDrawable(context.getResources(), R.drawable.today_card_bg, context.getTheme()));
                } else {
                    saintViewHolder.cardView.setForeground(null);
                }
                break;
            default:
                StationViewHolder stationViewHolder = (StationViewHolder) holder;
                // Produces text such as "3. " followed by the title, built from stationId and
                // title.
                String title = MessageFormat.format("{0}. {1}", ((StationItem) items.get(i)).stationId, ((StationItem) items.get(i)).title);
                stationViewHolder.titleView.setText(title);
                // Each label is joined to its text with no added space, so the leader text follows
                // "Leader:" directly.
                String leader = MessageFormat.format("Leader:{0}", ((StationItem) items.get(i)).leader);
                stationViewHolder.leaderView.setText(leader);
                String response = MessageFormat.format("All{0}", ((StationItem) items.get(i)).response);
                stationViewHolder.responseView.setText(response);
                String meditation = MessageFormat.format("Meditation{0}", ((StationItem) items.get(i)).meditation);
                stationViewHolder.meditationView.setText(meditation);
                String prayer = MessageFormat.format("Prayer{0}", ((StationItem) items.get(i)).prayer);
                stationViewHolder.prayerView.setText(prayer);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        switch (mode) {
            case 0:
                View saintView = LayoutInflater.from(context).inflate(R.layout.saint_list_item, recyclerView, false);
                return new SaintViewHolder(saintView);
            default:
                View stationView = LayoutInflater.from(context).inflate(R.layout.way_of_the_cross_list_item, recyclerView, false);
                return new StationViewHolder(stationView);
        }
    }

    @Override
    public final int getItemCount() {
        // Size of the caller's own list, which the constructor stores rather than copies.
        return items.size();
    }
}
