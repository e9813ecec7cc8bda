/*
 * Each pass builds MainActivity from the launcher intent and calls Loads.settle; a pass that
 * started MainActivity again, as happens after a new colour is stored, is followed by another from
 * that intent. The last instance's date, title, season, colour and intention texts are printed.
 */
package com.selrarix.catholicliturgicalcalender;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric is the host. It launches MainActivity as Android's launcher does, lets the
 * load finish, starts the home screen again when it asks to after storing a new colour, and prints
 * what it shows. Surefire runs it only when named: stubs/run mvn -B test -Dtest=HomeLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLauncher {

    @Test
    public void start() throws Exception {
        ComponentName component = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component);
        MainActivity home;
        do {
            home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            Loads.settle();
            // getNextStartedActivity gives null when nothing was started, which ends the loop.
            intent = shadowOf(home).getNextStartedActivity();
        } while (intent != null && component.equals(intent.getComponent()));
        System.out.println("\n" + home.binding.dateText.getText() + "\n" + home.binding.titleText.getText()
                + "\n" + home.binding.seasonText.getText() + "\n" + home.binding.colorText.getText()
                + "\n\n" + home.binding.popeIntentionTitle.getText() + " - " + home.binding.popeIntentionSubTitle.getText()
                + "\n" + home.binding.popeIntention.getText() + "\n");
    }
}
