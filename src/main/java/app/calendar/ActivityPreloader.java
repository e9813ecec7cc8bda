/*
 * Acts as the completion callback for Google Mobile Ads initialization and carries an index fixed
 * at construction. When the ads SDK reports that it has finished, the index picks one of five
 * activity classes. That class's DEFAULT_FLAG field is read into a local variable that is then
 * discarded. The InitializationStatus argument is never examined.
 */
package app.calendar;

import com.selrarix.catholicliturgicalcalender.BasicPrayersActivity;
import com.selrarix.catholicliturgicalcalender.MainActivity;
import com.selrarix.catholicliturgicalcalender.PrayerActivity;
import com.selrarix.catholicliturgicalcalender.SaintsActivity;
import com.selrarix.catholicliturgicalcalender.WayOfTheCrossActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ActivityPreloader implements OnInitializationCompleteListener {
    /**
     * Selects the class read in onInitializationComplete. Values 0 to 3 map to fixed classes, and
     * every other value, including 4 and any negative number, falls to the default branch.
     */
    public final int screenIndex;

    public ActivityPreloader(int index) {
        screenIndex = index;
    }

    // Each case only reads a static field of the activity class and does nothing else.
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (screenIndex) {
            case 0:
                int i = BasicPrayersActivity.DEFAULT_FLAG;
                break;
            case 1:
                int j = MainActivity.DEFAULT_FLAG;
                break;
            case 2:
                int k = PrayerActivity.DEFAULT_FLAG;
                break;
            case 3:
                int l = SaintsActivity.DEFAULT_FLAG;
                break;
            default:
                int m = WayOfTheCrossActivity.DEFAULT_FLAG;
                break;
        }
    }
}
