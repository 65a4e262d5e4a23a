package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/** Stand-in for the Google Mobile Ads SDK (not served here): the smart banner's size. */
public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();

	/** 32 dp high on screens up to 400 dp tall, 50 dp up to 720 dp, else 90 dp. */
	public int getHeightInPixels(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		float screenDp = metrics.heightPixels / metrics.density;
		return Math.round((screenDp <= 400 ? 32 : screenDp <= 720 ? 50 : 90) * metrics.density);
	}
}
