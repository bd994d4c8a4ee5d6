package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

/**
 * Stand-in for Google's ad service, not the real one: no network, no real ad.
 * It shows a plain banner once an ad is loaded.
 */
public class AdView extends TextView
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadAd(AdRequest request)
	{
		setText("Publicité");
		setBackgroundColor(0xFFDDDDDD);
		Log.i("AdView", "loadAd");
	}
}
