/*
 * Applies a color theme saved in preferences, binds the layout's views, loads a banner ad and
 * covers the pager with a shimmering skeleton while a loader runs on its own thread. The activity
 * itself is passed to that loader and to the toolbar's navigation listener. readStream gathers an
 * input stream into one string. The pause, resume and destroy callbacks forward to the ad view
 * held by the binding, which only exists once onCreate has succeeded.
 */
package com.selrarix.catholicliturgicalcalender;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.selrarix.catholic.calender.R;

import app.binding.WayOfTheCrossBinding;
import app.calendar.ActivityPreloader;
import app.calendar.WayOfTheCrossLoader;
import app.ui.NavigationClickListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class WayOfTheCrossActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    public String stationsJson = null;
    /**
     * Created in onCreate once the binding exists, and shown with shimmer straight away.
     */
    public Skeleton stationsSkeleton;

    public WayOfTheCrossBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        //Theme
        SharedPreferences settings = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        // The theme has to be set before super.onCreate and before inflation so the views pick it
        // up; any other stored value, including the "def" fallback when nothing is stored, keeps
        // the activity's default theme.
        if (settings.getString("color", "def").equals("violet")) {
            setTheme(R.style.Theme_CatholicLiturgicalCalender_Violet);
        } else if (settings.getString("color", "def").equals("green")) {
            setTheme(R.style.Theme_CatholicLiturgicalCalender_Green);
        } else if (settings.getString("color", "def").equals("red")) {
            setTheme(R.style.Theme_CatholicLiturgicalCalender_Red);

        }
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so the root becomes the content view only after every
        // required child is found.
        View root = getLayoutInflater().inflate(R.layout.activity_way_of_the_cross, null, false);
        // Id of the view reported when a required child is missing
        int missingId = R.id.adView;
        AdView adView = ViewBindings.findChildViewById(root, R.id.adView);
        // Each step stores the id it is about to check in missingId first, so if, say, the toolbar
        // is absent, the exception names the toolbar id and not an earlier view that was found.
        if (adView != null) {
            missingId = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(root, R.id.bottomLayout);
            if (bottomLayout != null) {
                missingId = R.id.next;
                MaterialButton nextButton = ViewBindings.findChildViewById(root, R.id.next);
                if (nextButton != null) {
                    missingId = R.id.previous;
                    MaterialButton previousButton = ViewBindings.findChildViewById(root, R.id.previous);
                    if (previousButton != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                        if (toolbar != null) {
                            missingId = R.id.viewpager;
                            ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.viewpager);
                            if (viewPager != null) {
                                binding = new WayOfTheCrossBinding((RelativeLayout) root, adView, bottomLayout, nextButton,
                                        previousButton, toolbar, viewPager);
                                setContentView(binding.root);
                                // Ads are initialized before the first loadAd request below.
                                MobileAds.initialize(this, new ActivityPreloader(4));
                                binding.adView.loadAd(new AdRequest.Builder().build());
                                setSupportActionBar(binding.toolbar);
                                binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(7, this));
                                // Placeholder pages in the default style, which applySkeleton
                                // builds from the pager's context, until the stations load.
                                stationsSkeleton = SkeletonLayoutUtils.applySkeleton(binding.pager, R.layout.way_of_the_cross_list_item, 14);
                                stationsSkeleton.showSkeleton();
                                stationsSkeleton.setShowShimmer(true);
                                // Loading runs off the main thread so the skeleton can keep
                                // animating; on success onCreate returns here and skips the throw.
                                new Thread(new WayOfTheCrossLoader(1, this)).start();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id left in missingId
        // into its full resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Appends line by line with no separators, so "a\nb\n" yields "ab", decoding with the platform
     * default charset. On IOException the trace is printed and the text read so far is returned.
     * Any other failure closes the reader and is rethrown.
     */
    public static String readStream(WayOfTheCrossActivity activity, InputStream is) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(is));
            String read = br.readLine();
            while (read != null) {
                sb.append(read);
                read = br.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            throw th;
        }
        // Closing the reader also closes the wrapped stream; a failed close is only printed and
        // leaves the result unchanged.
        if (br != null) {
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the ad view once the activity is torn down.
        binding.adView.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the ad view together with the activity; onResume resumes it.
        binding.adView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.adView.resume();
    }
}
