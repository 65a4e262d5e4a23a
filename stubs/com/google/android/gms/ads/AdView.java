package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads SDK (not served here): a placeholder banner, one solid colour
 * with the word "Ad", that loads at once with no network.
 */
public class AdView extends TextView {
	private AdSize adSize;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF1565C0);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * No ad unit or size check here; the real AdView throws when either is unset.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (adListener != null) adListener.onAdLoaded();
			}
		});
	}

	public void destroy() {
		adListener = null;
	}
}
