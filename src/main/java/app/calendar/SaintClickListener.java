/*
 * Click handler that scrolls the saints list to one saint, looking up its position in the shared
 * list on each click.
 */
package app.calendar;

import android.view.View;

import com.selrarix.catholicliturgicalcalender.SaintsActivity;

import java.util.ArrayList;

public final class SaintClickListener implements View.OnClickListener {
    public final SaintsActivity activity;

    public final ArrayList saints;

    public final Saint saint;

    public SaintClickListener(SaintsActivity saintsActivity, ArrayList listItems, Saint saint) {
        this.activity = saintsActivity;
        this.saints = listItems;
        this.saint = saint;
    }

    @Override
    public final void onClick(View view) {
        // Saint does not override equals, so this finds the same instance; a saint not in the list
        // gives -1.
        int i = saints.indexOf(saint);
        activity.binding.saintsRecycler.scrollToPosition(i);
    }
}
