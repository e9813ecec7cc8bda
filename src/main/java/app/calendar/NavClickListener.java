/*
 * Routes clicks on MainActivity's menu entries by index. Even indexes 0, 2, 4 and 6 start
 * BasicPrayersActivity, WayOfTheCrossActivity, SaintsActivity and CalendarActivity. Odd indexes
 * instead call performClick on a view from the activity's binding, so the result is whatever click
 * listener that view carries.
 */
package app.calendar;

import android.content.Intent;
import android.view.View;

import com.selrarix.catholicliturgicalcalender.BasicPrayersActivity;
import com.selrarix.catholicliturgicalcalender.CalendarActivity;
import com.selrarix.catholicliturgicalcalender.MainActivity;
import com.selrarix.catholicliturgicalcalender.SaintsActivity;
import com.selrarix.catholicliturgicalcalender.WayOfTheCrossActivity;

public final class NavClickListener implements View.OnClickListener {
    /**
     * Any value above 6 or below 0 reaches the default branch and clicks the calender binding
     * view.
     */
    public final int index;
    public final MainActivity activity;

    public NavClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Intent basicIntent = new Intent(activity, BasicPrayersActivity.class);
                activity.startActivity(basicIntent);
                return;
            case 1:
                // Clicks the basicPrayers view rather than starting an activity, so that view's
                // own listener decides what this entry does.
                activity.binding.basicPrayers.performClick();
                return;
            case 2:
                Intent crossIntent = new Intent(activity, WayOfTheCrossActivity.class);
                activity.startActivity(crossIntent);
                return;
            case 3:
                activity.binding.wayOfTheCross.performClick();
                return;
            case 4:
                Intent saintsIntent = new Intent(activity, SaintsActivity.class);
                activity.startActivity(saintsIntent);
                return;
            case 5:
                activity.binding.saints.performClick();
                return;
            case 6:
                Intent calendarIntent = new Intent(activity, CalendarActivity.class);
                activity.startActivity(calendarIntent);
                return;
            default:
                activity.binding.calender.performClick();
        }
    }
}
