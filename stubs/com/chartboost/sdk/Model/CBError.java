package com.chartboost.sdk.Model;

/** Stand-in for the Chartboost SDK (not served here): why an ad did not load. */
public class CBError {
	public enum CBImpressionError {
		NO_AD_FOUND
	}
}
