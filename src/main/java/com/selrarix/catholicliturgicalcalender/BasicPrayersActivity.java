/*
 * Prayer list screen. onCreate picks the stored colour theme, inflates the layout and finds each
 * required view, then starts the ad, wires the toolbar's back arrow, shows a progress dialog and
 * hands loading to BasicPrayersLoadTask on its own thread. The ad view is paused, resumed and
 * destroyed along with the activity.
 */
package com.selrarix.catholicliturgicalcalender;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.MaterialToolbar;
import com.selrarix.catholic.calender.R;

import java.io.InputStream;

import app.binding.BasicPrayersBinding;
import app.calendar.ActivityPreloader;
import app.calendar.BasicPrayersLoadTask;
import app.calendar.DayAdapter;
import app.ui.NavigationClickListener;

/**
 * Basic prayers list. Themed like the other screens; a progress dialog shows while
 * BasicPrayersLoadTask fetches the prayers on a separate thread.
 */
public class BasicPrayersActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public BasicPrayersBinding binding;
    public String prayersJson = null;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the window and inflated views use it.
        // Unmatched values, including "def", keep the manifest theme.
        SharedPreferences prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        // equals is case-sensitive, so a stored "Violet" keeps the manifest theme, as HomeTest
        // shows for the home screen.
        if (prefs.getString("color", "def").equals("violet")) {
            setTheme(R.style.Theme_CatholicLiturgicalCalender_Violet);
        } else if (prefs.getString("color", "def").equals("green")) {
            setTheme(R.style.Theme_CatholicLiturgicalCalender_Green);
        } else if (prefs.getString("color", "def").equals("red")) {
            setTheme(R.style.Theme_CatholicLiturgicalCalender_Red);
        }
        super.onCreate(savedInstanceState);

        // Inflated without a parent so the root can become the content view as it is.
        View view = getLayoutInflater().inflate(R.layout.activity_basic_prayers, null, false);
        // Every required view is looked up; the first missing one is reported below
        int id = R.id.adView;
        // A failed lookup breaks out of this block, skipping the return and reaching the throw
        // with id still naming that view; if only the toolbar is absent, id is R.id.toolbar.
        lookup: {
            AdView adView = ViewBindings.findChildViewById(view, id);
            if (adView == null) break lookup;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break lookup;
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break lookup;

            // The root of activity_basic_prayers has to be a RelativeLayout, or this cast throws.
            binding = new BasicPrayersBinding((RelativeLayout) view, adView, recyclerView, toolbar);
            setContentView(binding.root);

            // The ads library is initialised before the first ad request is built.
            MobileAds.initialize(this, new ActivityPreloader(0));
            binding.adView.loadAd(new AdRequest.Builder().build());

            setSupportActionBar(binding.toolbar);
            // Set after setSupportActionBar so this handler is the one the toolbar keeps.
            binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(4, this));

            // Dismissed by the load task once every prayer has parsed.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            // progressDialog is assigned before start(), so the load task sees it.
            new Thread(new BasicPrayersLoadTask(this, 0)).start();
            return;
        }
        // getResourceName gives the package, type and entry, so the message names the exact
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads the whole stream as text, dropping line breaks, the same way the calendar's cells do.
     */
    public final String readStream(InputStream inputStream) {
        // Shares DayAdapter's static reader, so both screens handle line breaks alike: "a",
        // newline, "b", newline comes back as "ab".
        return DayAdapter.readStream(inputStream);
    }

    @Override
    public final void onDestroy() {
        // binding is set only when onCreate got past every lookup.
        super.onDestroy();
        binding.adView.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The ad view is paused and resumed with the activity, after super, and like onDestroy
        // these assume onCreate finished its lookups.
        binding.adView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.adView.resume();
    }
}
