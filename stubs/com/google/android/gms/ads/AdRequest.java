package com.google.android.gms.ads;

/**
 * Stand-in for Google's ad service, not the real one: no network, no real ad.
 */
public class AdRequest
{
	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
