/*
 * A month grid view that inflates its layout, labels the month and fills a grid with 42
 * consecutive dates through a new DayAdapter. currentMonth is the shared state.
 * MonthNavClickListener moves it one month back or forward, and DatePickedListener sets it to a
 * picked date; each then calls updateCalendar, which rebuilds the dates and replaces the adapter.
 * updateCalendar must run after the views are looked up, because it writes to monthLabel and
 * dayGrid.
 */
package app.calendar;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrarix.catholic.calender.R;
import com.selrarix.catholicliturgicalcalender.ExpandableHeightGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import callback.ActionRef;

public final class CalendarView extends LinearLayout {
    public final Activity activity;
    public final Calendar currentMonth;
    public final SimpleDateFormat monthFormat;
    public ImageView previousButton;
    public ImageView nextButton;
    public ExpandableHeightGridView dayGrid;
    public TextView monthLabel;
    public OnItemClickListener listener;

    public CalendarView(Activity context) {
        super(context);
        // The English locale keeps the month name in the label independent of the device language.
        monthFormat = new SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH);
        currentMonth = Calendar.getInstance(Locale.ENGLISH);
        activity = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.calender_layout, this);
        previousButton = view.findViewById(R.id.previous_month);
        nextButton = view.findViewById(R.id.next_month);
        monthLabel = view.findViewById(R.id.display_current_date);
        dayGrid = view.findViewById(R.id.calendar_grid);
        dayGrid.setExpanded(true);
        updateCalendar();

        // Action codes read by MonthNavClickListener: 2 steps back a month, 0 steps forward, and 1
        // opens a date picker.
        previousButton.setOnClickListener(new MonthNavClickListener(this, 2));
        nextButton.setOnClickListener(new MonthNavClickListener(this, 0));
        monthLabel.setOnClickListener(new MonthNavClickListener(this, 1));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // Fills six weeks of days, starting on the first day of the week that holds the 1st.
    public final void updateCalendar() {
        ArrayList<Date> dates = new ArrayList<Date>();
        // Cloned so that stepping back to the grid's first day leaves currentMonth unchanged.
        Calendar tmpCal = (Calendar) currentMonth.clone();
        tmpCal.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the grid always starts on a
        // Sunday whatever the locale's first weekday. If the 1st is a Wednesday (4), the offset is
        // -3; if it is a Sunday, the offset is 0.
        int deltaToStart = -(tmpCal.get(Calendar.DAY_OF_WEEK) - 1);
        tmpCal.add(Calendar.DAY_OF_MONTH, deltaToStart);
        // 42 cells give six rows of seven, which fits any month. For example, a 31-day month
        // starting on a Saturday needs 6 + 31 = 37 cells.
        while (dates.size() < 42) {
            dates.add(tmpCal.getTime());
            tmpCal.add(Calendar.DAY_OF_MONTH, 1);
        }
        String currentMonthStr = monthFormat.format(currentMonth.getTime());
        monthLabel.setText(currentMonthStr);
        DayAdapter adapter = new DayAdapter(activity, dates, currentMonth);
        dayGrid.setAdapter(adapter);
        // For day cells, ItemClickListener calls onDayClick on this ActionRef, which wraps this
        // view with code 18.
        adapter.dayClickListener = new ActionRef(18, this);
    }
}
