/*
 * Builds the home screen: it picks a theme from the stored colour, inflates the main layout and
 * checks that every required view exists before wrapping them in ActivityMainBinding. It then
 * starts the ads, wires eight click listeners and starts CalendarLoader on a new thread. The
 * binding, preferences and todayJson are public, so the listener and loader objects, which receive
 * this activity, can reach them. readStream turns an input stream into one string, and the
 * lifecycle overrides pass pause, resume and destroy on to the banner ad.
 */
package com.selrarix.catholicliturgicalcalender;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.selrarix.catholic.calender.R;

import callback.ActionRef;
import app.calendar.ActivityPreloader;
import app.calendar.CalendarLoader;
import app.calendar.NavClickListener;
import app.databinding.ActivityMainBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ActivityMainBinding binding;

    /**
     * Registering this in a field initializer means it exists before the activity starts, which
     * the androidx result API requires. The granted or denied result of a permission request goes
     * to ActionRef, built with code 19 and this activity.
     */
    public final ActivityResultLauncher activityLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActionRef(19, this));
    /**
     * Starts null; nothing in this class assigns it.
     */
    public String todayJson = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The other activities read the same "PREFS" file, so a colour stored there styles every
        // screen.
        prefs = this.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.commit();

        // "violet", "green" and "red" each map to their own theme. Any other value, including the
        // "def" fallback for a missing key, gets the base theme. For example, "red" fails the
        // violet and green checks and selects Theme_CatholicLiturgicalCalender_Red.
        if(prefs.getString("color", "def").equals("violet")){
            this.setTheme(R.style.Theme_CatholicLiturgicalCalender_Violet);
        }
        else {
            this.setTheme(prefs.getString("color", "def").equals("green") ?
                    R.style.Theme_CatholicLiturgicalCalender_Green : (prefs.getString("color", "def").equals("red") ?
                    R.style.Theme_CatholicLiturgicalCalender_Red : R.style.Theme_CatholicLiturgicalCalender));
        }

        // A "violet" colour passed with the intent overrides the stored one
        if ((getIntent().getStringExtra("color") != null) &&
                getIntent().getStringExtra("color").equalsIgnoreCase("violet")) {
            this.setTheme(R.style.Theme_CatholicLiturgicalCalender_Violet);
        }

        // The layout is inflated without a parent, so the returned view is the layout's own root,
        // which is cast to ScrollView below.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Every required view is looked up; the first missing one is reported below
        int id = R.id.adView;
        // id is reassigned before each lookup, so when a check breaks out of the block it still
        // holds the ID that was not found. Reaching the end of the block returns, so the throw
        // after it runs only on a miss.
        lookup: {
            AdView adView = ViewBindings.findChildViewById(view, id);
            if (adView == null) break lookup;
            id = R.id.basicPrayers;
            ImageButton basicPrayers = ViewBindings.findChildViewById(view, id);
            if (basicPrayers == null) break lookup;
            id = R.id.basicPrayersLayout;
            LinearLayout basicPrayersLayout = ViewBindings.findChildViewById(view, id);
            if (basicPrayersLayout == null) break lookup;
            id = R.id.calender;
            ImageButton calender = ViewBindings.findChildViewById(view, id);
            if (calender == null) break lookup;
            id = R.id.calenderLayout;
            LinearLayout calenderLayout = ViewBindings.findChildViewById(view, id);
            if (calenderLayout == null) break lookup;
            id = R.id.card;
            // The card and cardContents views must exist, but they are not kept in the binding.
            if ((MaterialCardView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.cardContents;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = R.id.cardProgress;
            ProgressBar cardProgress = ViewBindings.findChildViewById(view, id);
            if (cardProgress == null) break lookup;
            id = R.id.celebrationTV;
            TextView celebrationText = ViewBindings.findChildViewById(view, id);
            if (celebrationText == null) break lookup;
            id = R.id.colorTV;
            TextView colorText = ViewBindings.findChildViewById(view, id);
            if (colorText == null) break lookup;
            id = R.id.popeIntention;
            TextView popeIntention = ViewBindings.findChildViewById(view, id);
            if (popeIntention == null) break lookup;
            id = R.id.popeIntentionCard;
            MaterialCardView popeIntentionCard = ViewBindings.findChildViewById(view, id);
            if (popeIntentionCard == null) break lookup;
            id = R.id.popeIntentionSubTitle;
            TextView popeIntentionSubTitle = ViewBindings.findChildViewById(view, id);
            if (popeIntentionSubTitle == null) break lookup;
            id = R.id.popeIntentionTitle;
            TextView popeIntentionTitle = ViewBindings.findChildViewById(view, id);
            if (popeIntentionTitle == null) break lookup;
            id = R.id.saints;
            ImageButton saints = ViewBindings.findChildViewById(view, id);
            if (saints == null) break lookup;
            id = R.id.saintsLayout;
            LinearLayout saintsLayout = ViewBindings.findChildViewById(view, id);
            if (saintsLayout == null) break lookup;
            id = R.id.seasonTV;
            TextView seasonText = ViewBindings.findChildViewById(view, id);
            if (seasonText == null) break lookup;
            id = R.id.todayTV;
            TextView todayText = ViewBindings.findChildViewById(view, id);
            if (todayText == null) break lookup;
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break lookup;
            id = R.id.wayOfTheCross;
            ImageButton wayOfTheCross = ViewBindings.findChildViewById(view, id);
            if (wayOfTheCross == null) break lookup;
            id = R.id.wayOfTheCrossLayout;
            LinearLayout wayOfTheCrossLayout = ViewBindings.findChildViewById(view, id);
            if (wayOfTheCrossLayout == null) break lookup;

            ScrollView root = (ScrollView) view;
            // The binding is built only after every lookup succeeded, so none of the views passed
            // to it is null.
            binding = new ActivityMainBinding(root, adView, basicPrayers, basicPrayersLayout,
                    calender, calenderLayout, cardProgress, celebrationText, colorText,
                    popeIntention, popeIntentionCard, popeIntentionSubTitle, popeIntentionTitle, saints,
                    saintsLayout, seasonText, todayText, toolbar, wayOfTheCross,
                    wayOfTheCrossLayout);
            setContentView(root);

            // ActivityPreloader(1) receives the SDK's initialization-complete callback. The ad
            // request below is made without waiting for it.
            MobileAds.initialize(this, new ActivityPreloader(1));

            binding.adView.loadAd(new AdRequest.Builder().build());

            setSupportActionBar(binding.toolbar);

            // The icon button and its surrounding row layout each get their own listener code, 0
            // to 7, so a tap on either one is handled.
            binding.basicPrayers.setOnClickListener(new NavClickListener(this, 0));

            binding.basicPrayersLayout.setOnClickListener(new NavClickListener(this, 1));

            binding.wayOfTheCross.setOnClickListener(new NavClickListener(this, 2));

            binding.wayOfTheCrossLayout.setOnClickListener(new NavClickListener(this, 3));

            binding.saints.setOnClickListener(new NavClickListener(this, 4));

            binding.saintsLayout.setOnClickListener(new NavClickListener(this, 5));

            binding.calender.setOnClickListener(new NavClickListener(this, 6));

            binding.calenderLayout.setOnClickListener(new NavClickListener(this, 7));

            // The loader starts last, after binding is set and the content view is shown, so it
            // can reach the views through this activity.
            new Thread(new CalendarLoader(this, 0)).start();
            return;
        }
        // This point is reached only through break lookup. getResourceName turns the missing ID
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every line is read and joined with no separator, so line breaks are dropped, and an empty
     * stream yields an empty string. An IOException is printed and the text read so far is
     * returned. InputStreamReader decodes with the platform default charset.
     */
    public final String readStream(InputStream inputStream) {
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the BufferedReader also closes the wrapped input stream, on both the normal
            // and the error path.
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
    public final void onDestroy() {
        super.onDestroy();
        // The banner ad is released together with the activity. The pause and resume overrides
        // below follow the activity state in the same way.
        binding.adView.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        binding.adView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.adView.resume();
    }

}
