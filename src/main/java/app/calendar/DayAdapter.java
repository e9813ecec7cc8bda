/*
 * Supplies one cell view per date for the calendar grid and starts a network fetch for each cell
 * it shows. getView fades dates outside currentMonth and marks today. It then launches a
 * FetchDayTask thread, which later posts an ApplyDayStyleTask to colour the cell and attach the
 * click handler. readStream is a shared helper that FetchDayTask uses to read HTTP bodies, and
 * dayClickListener is assigned by CalendarView after construction.
 */
package app.calendar;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selrarix.catholic.calender.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import callback.ActionRef;

public final class DayAdapter extends ArrayAdapter {
    public final Activity activity;
    /**
     * Backs getCount, getItem and getPosition. The superclass is built without a list, so these
     * overrides are what let the grid see the dates.
     */
    public final List dates;
    public final Calendar currentMonth;
    public final LayoutInflater inflater;
    public ActionRef dayClickListener;

    public DayAdapter(Activity context, ArrayList dateList, Calendar currentMonthCal) {
        super(context, R.layout.calendar_cell_layout);
        activity = context;
        dates = dateList;
        currentMonth = currentMonthCal;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Reads to the end of the stream with the platform default charset and joins lines without
     * their line breaks. On an IOException it returns whatever was read so far, and the reader is
     * closed in every case.
     */
    public static String readStream(InputStream inStream) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(inStream));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    @Override
    public final int getCount() {
        return dates.size();
    }

    @Override
    public final Object getItem(int index) {
        return dates.get(index);
    }

    @Override
    public final int getPosition(Object obj) {
        // indexOf compares Dates with equals, so only the same millisecond instant matches; it
        // returns -1 when the date is absent.
        return dates.indexOf((Date) obj);
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        Date date = (Date) dates.get(index);
        Calendar tmpCal = Calendar.getInstance();
        tmpCal.setTime(date);
        int day = tmpCal.get(Calendar.DATE);
        // Calendar months are zero-based, so 1 is added on both sides. These 1-based values also
        // go into the request that FetchDayTask builds.
        int month = tmpCal.get(Calendar.MONTH) + 1;
        int year = tmpCal.get(Calendar.YEAR);
        int currentMonthInt = currentMonth.get(Calendar.MONTH) + 1;
        int currentYear = currentMonth.get(Calendar.YEAR);
        View cellView = convertView;
        // A recycled convertView is reused as it is; a new cell is inflated only when none is
        // given.
        if (convertView == null) {
            cellView = inflater.inflate(R.layout.calendar_cell_layout, parent, false);
        }
        // A cell in the same month and year as currentMonth gets the light background, and any
        // other cell is faded to 40% opacity.
        if (month == currentMonthInt && year == currentYear) {
            cellView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            cellView.setAlpha(0.4f);
        }
        TextView label = cellView.findViewById(R.id.calendar_date_id);
        label.setText(String.valueOf(day));
        // Today is judged with the device's default calendar at the moment the cell is drawn.
        if (month == Calendar.getInstance().get(Calendar.MONTH) + 1 && year == Calendar.getInstance().get(Calendar.YEAR) && day == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
            label.setBackgroundResource(R.drawable.today_bg);
        }
        (new Thread(new FetchDayTask(this, year, month, day, cellView, label, index))).start();
        return cellView;
    }
}
