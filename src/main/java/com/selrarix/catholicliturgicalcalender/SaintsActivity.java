/*
 * Shows the saints list. It chooses a theme from the stored colour, checks that the ad, card,
 * list, two text views and toolbar exist, wraps them in SaintsBinding, loads a banner ad and wires
 * the toolbar's navigation icon. The list first shows a shimmering skeleton, and SaintsLoader then
 * runs on a background thread with this activity, which exposes binding, saintsJson and
 * saintsSkeleton as public fields. readStream joins a stream's lines into one string, and the
 * lifecycle overrides pause, resume and destroy the ad along with the activity.
 */
package com.selrarix.catholicliturgicalcalender;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.selrarix.catholic.calender.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.calendar.ActivityPreloader;
import app.calendar.SaintsLoader;
import app.binding.SaintsBinding;
import app.ui.NavigationClickListener;

public class SaintsActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public SaintsBinding binding;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public String saintsJson = null;
    /**
     * Wraps the list so that placeholder rows can be drawn in its place. It stays null until
     * onCreate reaches the skeleton step.
     */
    public Skeleton saintsSkeleton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        // The theme is chosen before super.onCreate. Any colour other than violet, green or red
        // leaves the activity's current theme in place.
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

        View view = getLayoutInflater().inflate(R.layout.activity_saints, null, false);
        // Every required view is looked up; the first missing one is reported below
        int id = R.id.adView;
        // id is reassigned before each lookup, so a break leaves the missing view's ID in it for
        // the exception message.
        lookup: {
            AdView adView = ViewBindings.findChildViewById(view, id);
            if (adView == null) break lookup;
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(view, id);
            if (card == null) break lookup;
            id = R.id.recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break lookup;
            id = R.id.saintTV;
            TextView saintText = ViewBindings.findChildViewById(view, id);
            if (saintText == null) break lookup;
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break lookup;
            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(view, id);
            if (tv == null) break lookup;

            binding = new SaintsBinding((RelativeLayout) view, adView, card, recyclerView, saintText, toolbar, tv);
            setContentView(binding.root);

            // ActivityPreloader(3) receives the SDK's initialization callback; the ad loads
            // without waiting for it.
            MobileAds.initialize(this, new ActivityPreloader(3));

            binding.adView.loadAd(new AdRequest.Builder().build());

            setSupportActionBar(binding.toolbar);
            // The listener for the toolbar's navigation icon gets code 6 and this activity.
            binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(6, this));

            // Placeholder rows are shown in the list until the saints are loaded
            // Ten placeholder rows are drawn with the real item layout, saint_list_item, in the
            // default style, which applySkeleton builds from the recycler's context.
            saintsSkeleton = SkeletonLayoutUtils.applySkeleton(binding.saintsRecycler, R.layout.saint_list_item, 10);
            // Shimmer animates the placeholders, and showSkeleton makes them visible at once
            // instead of waiting for the loader.
            saintsSkeleton.setShowShimmer(true);
            saintsSkeleton.showSkeleton();

            // saintsSkeleton is assigned and shown before start(), so the loader thread sees it
            // non-null.
            new Thread(new SaintsLoader(this, 0)).start();
            return;
        }
        // This point is reached only through break lookup, and the missing ID is reported by its
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This works like MainActivity.readStream: lines are joined without separators, so an empty
     * stream gives an empty string. An IOException is printed and the text read so far is
     * returned.
     */
    public final String readStream(InputStream inputStream) {
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the reader also closes the wrapped stream, even after a read error.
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
        // Releases the banner ad when the activity is destroyed; pause and resume below follow the
        // activity in the same way.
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
