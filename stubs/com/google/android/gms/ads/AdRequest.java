package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served here): a request for a placeholder ad. */
public class AdRequest {
	public static class Builder {
		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			// Ignored here; the real builder records the flag.
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
