package app.theme;

import android.content.Context;

import com.selrarix.catholic.calender.R;

import k5.b_2;

public final class ElevationOverlayConfig {
  public final boolean enabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;
  public final float density;

  /**
   * Math.round(5.10f) is 5.
   */
  public static final int defaultElevation = Math.round(5.10f);

  /**
   * Reads the elevation overlay theme attributes from the context once; the values do not follow
   * later theme changes.
   */
  public ElevationOverlayConfig(Context context) {
    this.enabled =
        b_2.c0(
            context, R.attr.elevationOverlayEnabled, false /* defaultValue */);
    this.overlayColor = b_2.F(context, R.attr.elevationOverlayColor, 0 /* defaultValue */);
    this.accentColor = b_2.F(context, R.attr.elevationOverlayAccentColor, 0 /* defaultValue */);
    this.surfaceColor = b_2.F(context, R.attr.colorSurface, 0 /* defaultValue */);
    // Display density is captured at construction, so a later configuration change is not
    // reflected here.
    this.density = context.getResources().getDisplayMetrics().density;
  }
}
