/*
 * Shows the prayer held in CalendarApplication.selectedPrayer: its title becomes the activity
 * title and its text fills the prayer view, under a theme chosen from the stored colour. After
 * checking that the ad, text and toolbar views exist, it wraps them in PrayerBinding and loads a
 * banner ad. Toolbar navigation clicks go to NavigationClickListener, and the lifecycle overrides
 * pause, resume and destroy the ad along with the activity.
 */
package com.selrarix.catholicliturgicalcalender;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.MaterialToolbar;
import com.selrarix.catholic.calender.R;

import app.binding.PrayerBinding;
import app.calendar.ActivityPreloader;
import app.calendar.CalendarApplication;
import app.ui.NavigationClickListener;

public class PrayerActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public PrayerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);

        // The theme is set before super.onCreate so it applies to the views created afterwards.
        // Unlike the home screen, an unknown or missing colour calls no setTheme at all, so the
        // activity keeps the theme it already has.
        if(prefs.getString("color", "def").equals("violet")){
            this.setTheme(R.style.Theme_CatholicLiturgicalCalender_Violet);
        }
        else {
            if (prefs.getString("color", "def").equals("green")) {
                this.setTheme(R.style.Theme_CatholicLiturgicalCalender_Green);
            }
            else if (prefs.getString("color", "def").equals("red")) {
                this.setTheme(R.style.Theme_CatholicLiturgicalCalender_Red);

            }
        }
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_prayer, null, false);
        // Every required view is looked up; the first missing one is reported below
        int id = R.id.adView;
        // id is reassigned before each lookup, so after break lookup it names the missing view in
        // the exception.
        lookup: {
            AdView adView = ViewBindings.findChildViewById(view, id);
            if (adView == null) break lookup;
            id = R.id.prayerTV;
            TextView prayerText = ViewBindings.findChildViewById(view, id);
            if (prayerText == null) break lookup;
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break lookup;

            binding = new PrayerBinding((RelativeLayout) view, adView, prayerText, toolbar);
            setContentView(binding.root);

            // ActivityPreloader(2) receives the SDK's initialization callback; the ad below loads
            // without waiting for it.
            MobileAds.initialize(this, new ActivityPreloader(2));

            binding.adView.loadAd(new AdRequest.Builder().build());

            setSupportActionBar(binding.toolbar);
            // CalendarApplication.selectedPrayer must hold a prayer before this activity is
            // created, because both of its fields are read without a null check.
            setTitle(CalendarApplication.selectedPrayer.title);
            binding.prayerText.setText(CalendarApplication.selectedPrayer.text);

            // The listener for the toolbar's navigation icon gets code 5 and this activity.
            binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(5, this));
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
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
