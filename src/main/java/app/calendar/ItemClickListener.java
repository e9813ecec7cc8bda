/*
 * One click handler that serves two kinds of item, selected by kind. For kind 0, a calendar day
 * cell, owner is the DayAdapter and extra is the DayInfo; the click is forwarded to the adapter's
 * dayClickListener with that cell's Date. For any other kind, a prayer row, owner is a
 * PrayerAdapter and extra is its PrayerViewHolder; the click opens PrayerActivity with a
 * shared-element transition.
 */
package app.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.selrarix.catholicliturgicalcalender.BasicPrayersActivity;
import com.selrarix.catholicliturgicalcalender.PrayerActivity;

import java.util.Date;

import callback.ActionRef;
import model.DayInfo;

public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final Object extra;
    public final int kind;

    /**
     * owner and extra must match kind, because onClick casts them without checks, and a mismatch
     * throws ClassCastException.
     */
    public ItemClickListener(Object owner, int position, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DayAdapter adapter = (DayAdapter) owner;
                DayInfo info = (DayInfo) extra;
                // position indexes the adapter's date list, so it must be the cell's grid index.
                adapter.dayClickListener.onDayClick((Date) adapter.dates.get(position), info);
                break;
            default:
                PrayerAdapter prayerAdapter = (PrayerAdapter) owner;
                PrayerViewHolder viewHolder = (PrayerViewHolder) extra;
                ActionRef actionRef = prayerAdapter.clickListener;
                Prayer selected = (Prayer) prayerAdapter.prayers.get(position);
                View sharedView = viewHolder.itemView;
                BasicPrayersActivity prayersActivity = (BasicPrayersActivity) actionRef.owner;
                // Stored in the static slot before startActivity, so it is already in place when
                // PrayerActivity is created.
                CalendarApplication.selectedPrayer = selected;
                Intent intent = new Intent(prayersActivity, PrayerActivity.class);
                // The tapped row's view is the shared element, under the transition name "card".
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(prayersActivity, sharedView, "card").toBundle();
                prayersActivity.startActivity(intent, bundle);
                break;
        }
    }
}
