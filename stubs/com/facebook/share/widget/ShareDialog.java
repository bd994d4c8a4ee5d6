package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookDialog;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

/**
 * Stand-in for Facebook's SDK (sign-in and sharing service), not the real one: no network.
 * show writes what would be shared to the log.
 */
public class ShareDialog implements FacebookDialog<ShareLinkContent, Sharer.Result>
{
	public ShareDialog(Activity activity)
	{
	}

	public static boolean canShow(Class<?> classeContenu)
	{
		return classeContenu == ShareLinkContent.class;
	}

	@Override
	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback)
	{
	}

	@Override
	public void show(ShareLinkContent contenu)
	{
		Log.i("ShareDialog", contenu.titre + " | " + contenu.url + " | " + contenu.description);
	}
}
