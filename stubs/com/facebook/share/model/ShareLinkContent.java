package com.facebook.share.model;

import android.net.Uri;

/**
 * Stand-in for Facebook's SDK (sign-in and sharing service), not the real one: no network.
 */
public class ShareLinkContent
{
	public String titre;
	public Uri url;
	public String description;

	public static class Builder
	{
		ShareLinkContent contenu = new ShareLinkContent();

		public Builder setContentTitle(String titre)
		{
			contenu.titre = titre;
			return this;
		}

		public Builder setContentUrl(Uri url)
		{
			contenu.url = url;
			return this;
		}

		public Builder setContentDescription(String description)
		{
			contenu.description = description;
			return this;
		}

		public ShareLinkContent build()
		{
			return contenu;
		}
	}
}
