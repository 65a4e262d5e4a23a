package com.android.vending.billing;

import android.app.Activity;

/**
 * Stand-in for Google Play's in-app billing, which is not served here and not rebuilt: with no store
 * to pay, every purchase ends not bought.
 */
public class Billing {
	public interface Listener {
		void onPurchaseFinished(String productId, boolean bought);
	}

	public void purchase(Activity activity, String productId, Listener listener) {
		listener.onPurchaseFinished(productId, false);
	}
}
