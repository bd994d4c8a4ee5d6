/*
 * Detail screen for one recipe received as a Serializable extra under "Recette". onCreate fills
 * the image pager and the text views for ingredients, preparation, times and title. It shows the
 * other-ingredients section only when that list is non-empty, wires the share, favourite and
 * Facebook buttons, and loads a banner ad. Every step reads the recette field, so it is read from
 * the Intent first. Facebook app events are activated in onResume and deactivated in onPause.
 */
package com.telrivik.recetteskabyles;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookDialog;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RecetteActivity extends Activity
{

	/**
	 * Created in onCreate and registered with the share dialog each time the Facebook button is
	 * clicked.
	 */
	private CallbackManager callbackManager;
	private ViewPager pager = null;
	private Recette recette;
	private CustomPagerAdapter pagerAdapter = null;
	private LoginManager manager;
	FacebookDialog shareDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recette_activity);
		// The caller must put a Recette under "Recette", as FavorisActivity and RechercheActivity
		// do.
		recette = (Recette) getIntent().getSerializableExtra("Recette");
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

		// Custom Pager Adapter
		pagerAdapter = new CustomPagerAdapter(this, recette.getIdImages().size(), recette);

		// ViewPager
		pager = (ViewPager) findViewById(R.id.viewPagerImagesRecette);
		// The adapter is sized from getIdImages, meaning the number of consecutively numbered
		// drawables. The arrow logic reads this count back through getAdapter.
		pager.setAdapter(pagerAdapter);
		// Must run after setAdapter, because the listener setup reads the adapter's count right
		// away.
		ajouterListenerViewPager();

		mettreAjourIngredients();
		mettreAjourPhotos();
		mettreAjourPreparation();
		mettreAjourTemps();
		mettreAjourTitreRecette();
		mettreAjourAutresIngredients();
		ajouterListenerPartager();
		ajouterListenerFavoris();
		callbackManager = CallbackManager.Factory.create();
		shareDialog = new ShareDialog(this);
		ajouterListenerBoutonFacebook();
		
		
		
		 // Look up the AdView as a resource and load a request.
	      AdView mAdView = (AdView) findViewById(R.id.adView);
	      AdRequest adRequest = new AdRequest.Builder().build();
	      mAdView.loadAd(adRequest);
	      
	      
	     
	}
	
	
	private void ajouterListenerFavoris() 
	{
		Button boutonFavoris = (Button) findViewById(R.id.boutonFavoris);
		boutonFavoris.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Toggles the favourite: Utils saves the recipe if no equal one is stored and
				// removes it otherwise, showing a toast in both cases.
				Utils.storeObjectToPreferences(recette);

			}

		});
	}


	private void ajouterListenerBoutonFacebook()
	{
		Button bouton = (Button) findViewById(R.id.boutonFacebook);
		bouton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				shareOnFacebook(recette.titre);
			}

		});

	}

	private void shareOnFacebook(String titre)
	{

		// A new callback is registered on each click; its three handlers are empty.
		shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>()
		{
			@Override
			public void onSuccess(Sharer.Result result)
			{
			}

			@Override
			public void onCancel()
			{
			}

			@Override
			public void onError(FacebookException error)
			{
			}
		});
		// The link content is built and shown only when ShareDialog.canShow accepts link content;
		// otherwise the click does nothing.
		if (ShareDialog.canShow(ShareLinkContent.class))
		{
			// The link points to the app's store page, built from the package name. The app name
			// is the title and the recipe title is the description.
			ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentTitle(MainActivity.getStringFromRessource(R.string.app_name)).setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())).setContentDescription(recette.getTitre()).build();
			shareDialog.show(linkContent);
		}
	}

	private void ajouterListenerPartager()
	{
		Button boutonShare = (Button) findViewById(R.id.boutonShare);
		boutonShare.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Plain-text share through the system chooser. The body is recette.toString():
				// title, times, both ingredient lists and preparation.
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				share.putExtra(Intent.EXTRA_SUBJECT, "Partager");
				share.putExtra(Intent.EXTRA_TEXT, recette.toString());
				startActivity(Intent.createChooser(share, "Share link!"));
			}

		});

	}

	private void mettreAjourTitreRecette()
	{
		TextView tv = (TextView) findViewById(R.id.textViewTitreRecette);
		tv.setText(recette.getTitre());
	}

	private void ajouterListenerViewPager()
	{
		final LinearLayout layoutDroite = (LinearLayout) findViewById(R.id.layoutFlecheDroite);
		final LinearLayout layoutGauche = (LinearLayout) findViewById(R.id.layoutFlecheGauche);

		
		ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
			}

			@Override
			public void onPageSelected(int position)
			{
				// Arrows hide at the ends. With 3 images, position 2 hides the right arrow and
				// position 0 hides the left. Both are shown first, so moving away from an end
				// brings them back.
				int nbImages = pager.getAdapter().getCount();
				layoutDroite.setVisibility(View.VISIBLE);
				layoutGauche.setVisibility(View.VISIBLE);
				if (position == nbImages - 1)
					layoutDroite.setVisibility(View.INVISIBLE);
				if (position == 0)
					layoutGauche.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{
			}

		};
		pager.addOnPageChangeListener(pageChangeListener);
		
		// The pager starts on page 0, so the left arrow always starts hidden. The right arrow also
		// starts hidden when there are 0 or 1 images.
		if (pager.getAdapter().getCount() <= 1)
			layoutDroite.setVisibility(View.INVISIBLE);
		layoutGauche.setVisibility(View.INVISIBLE);
	}

	private void mettreAjourTemps()
	{
		TextView tvTempsPreparation = (TextView) findViewById(R.id.textViewTempsPreparation);
		tvTempsPreparation.setText(recette.getTempsPreparation());
		TextView tvTempsCuisson = (TextView) findViewById(R.id.textViewTempsCuisson);
		tvTempsCuisson.setText(recette.getTempsCuisson());

	}

	private void mettreAjourPreparation()
	{
		TextView tv = (TextView) findViewById(R.id.textViewPreparation);
		tv.setText(recette.getPreparation() + "\n\n\n");
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
	}

	private void mettreAjourPhotos()
	{
		recette.getIdImages();
	}

	private void mettreAjourIngredients()
	{
		String retour = "";
		// Builds the same " - item" lines as Recette.getStringIngredients.
		for (String s : recette.getIngredients())
		{
			retour += " - " + s + "\n";
		}
		TextView tv = (TextView) findViewById(R.id.textViewIngredients);
		tv.setText(retour);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

	}
	private void mettreAjourAutresIngredients()
	{
		
		TextView tv = (TextView) findViewById(R.id.textViewAutresIngredients);
		TextView tvTitreAutresIngredients = (TextView) findViewById(R.id.textViewTitreAutresIngredients);
		// This method only ever sets the section to visible. With an empty list, the views keep
		// whatever visibility the layout gives them.
		if (recette.getAutresIngredients().size() > 0)
		{
			String retour = recette.getStringAutresIngredients();
			
			tv.setVisibility(View.VISIBLE);
			tvTitreAutresIngredients.setVisibility(View.VISIBLE);
			tv.setText(retour);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		}
	}

	/**
	 * Only replaces the field; views that onCreate already filled are not refreshed.
	 */
	public void setRecette(Recette rec)
	{
		this.recette = rec;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Paired with deactivateApp in onPause, so the SDK sees when this screen is in the
		// foreground.
		AppEventsLogger.activateApp(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		AppEventsLogger.deactivateApp(this);
	}

}
