// Stand-in for the Google Mobile Ads SDK's initialisation status, which the app never reads.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
