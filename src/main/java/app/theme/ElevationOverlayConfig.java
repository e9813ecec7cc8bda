/*
 * Reads the elevation overlay theme attributes and the screen density from a Context once, at
 * construction, into immutable fields.
 */
package app.theme;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.selrarix.catholic.calender.R;

public final class ElevationOverlayConfig {
  public final boolean enabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;
  public final float density;

  /**
   * Math.round of 5.10f gives 5.
   */
  public static final int defaultElevation = Math.round(5.10f);

  public ElevationOverlayConfig(Context context) {
    // Each attribute falls back to its given default, false or the colour 0, when the theme does
    // not resolve it.
    this.enabled =
        MaterialAttributes.resolveBoolean(
            context, R.attr.elevationOverlayEnabled, false /* defaultValue */);
    this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0 /* defaultValue */);
    this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0 /* defaultValue */);
    this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0 /* defaultValue */);
    // The display scale factor, for example 2.0 on a screen with twice the baseline pixel density.
    this.density = context.getResources().getDisplayMetrics().density;
  }
}
