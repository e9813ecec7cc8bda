package com.selrarix.catholicliturgicalcalender;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void showsToday() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Loads.until(() -> activity.binding.progressBar.getVisibility() == View.GONE);
        System.out.println(activity.binding.titleText.getText() + " / " + activity.binding.dateText.getText());
        assertEquals("Tuesday of the 3rd week of Advent", activity.binding.titleText.getText().toString());
    }
}
