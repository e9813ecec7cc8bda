/*
 * Caches the date, month, name and card views of one saints row. The card is where ContentAdapter
 * sets or clears the highlight for today's saint.
 */
package app.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrarix.catholic.calender.R;

public final class SaintViewHolder extends RecyclerView.ViewHolder {
    public final TextView saintView;
    public final TextView dateView;
    public final TextView monthView;
    public final CardView cardView;

    public SaintViewHolder(View view) {
        super(view);
        dateView = view.findViewById(R.id.list_item_date);
        monthView = view.findViewById(R.id.list_item_month);
        saintView = view.findViewById(R.id.list_item_saint);
        cardView = view.findViewById(R.id.rootCard);
    }
}
