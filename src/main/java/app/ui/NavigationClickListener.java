/*
 * Toolbar navigation handler for the secondary screens: every tap calls the activity's
 * onBackPressed, so the up arrow leaves a screen the same way the back key does.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar's navigation icon: goes back to the previous screen, as the back key does. The kind
 * tells the screens apart: 4 basic prayers, 5 prayer, 6 saints, 7 way of the cross.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public NavigationClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
