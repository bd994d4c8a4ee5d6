/*
 * Builds the recipe list once from an XML resource when the main screen is created, then wires two
 * buttons: one filters that list by the typed text and hands the matches to the results screen,
 * the other opens the favourites screen. onCreate also fills two static fields, the application
 * context and the favourites preferences, which the static helpers at the bottom read, so those
 * helpers work only after an onCreate has run.
 */
package com.telrivik.recetteskabyles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: searches the recipes of res/xml/recettes.xml and opens the favourites. It also
 * holds the preferences and the context that Utils and the other screens use.
 */
public class MainActivity extends Activity
{

	static SharedPreferences preferences;
	static Context context;
	List<Recette> recettes;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The application context lives as long as the process, so keeping it in a static field
		// does not hold on to this screen.
		context = getApplicationContext();
		preferences = getSharedPreferences("favoris", MODE_PRIVATE);
		recettes = lireRecettes();
		ajouterListenerRecherche();
		ajouterListenerFavoris();
	}

	private List<Recette> lireRecettes()
	{
		List<Recette> liste = new ArrayList<Recette>();
		try
		{
			XmlResourceParser xml = getResources().getXml(R.xml.recettes);
			// Walks every parser event and builds a Recette only on start tags named recette, so
			// other elements are skipped and each recipe's data comes from its attributes alone.
			while (xml.next() != XmlPullParser.END_DOCUMENT)
			{
				if (xml.getEventType() != XmlPullParser.START_TAG || !xml.getName().equals("recette"))
					continue;
				Recette recette = new Recette();
				recette.setTitre(xml.getAttributeValue(null, "titre"));
				recette.setTitreImages(xml.getAttributeValue(null, "titreImages"));
				recette.setTempsPreparation(xml.getAttributeValue(null, "tempsPreparation"));
				recette.setTempsCuisson(xml.getAttributeValue(null, "tempsCuisson"));
				recette.ajouterIngredients(xml.getAttributeValue(null, "ingredients"));
				String autresIngredients = xml.getAttributeValue(null, "autresIngredients");
				// getAttributeValue gives null for an absent attribute, so recipes without
				// autresIngredients never get that list, and the couscous test then sees it
				// hidden.
				if (autresIngredients != null)
					recette.ajouterAutresIngredients(autresIngredients);
				recette.setPreparation(xml.getAttributeValue(null, "preparation"));
				liste.add(recette);
			}
		}
		catch (Exception e)
		{
			// Any parsing failure is rethrown unchecked, so a bad resource stops onCreate rather
			// than leaving a partial list.
			throw new RuntimeException(e);
		}
		return liste;
	}

	private void ajouterListenerRecherche()
	{
		final EditText editTexte = (EditText) findViewById(R.id.editTextRecherche);
		Button bouton = (Button) findViewById(R.id.boutonRecherche);
		// Arguments are the pressed colour, the button and the normal colour; the pressed-state
		// test expects the first on ACTION_DOWN and the last on ACTION_UP.
		bouton.setOnTouchListener(new MonTouchListenerCouleursView(getResources().getColor(R.color.couleurBoutonAppuye), bouton, getResources().getColor(R.color.couleurBouton)));
		bouton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ArrayList<Recette> resultats = new ArrayList<Recette>();
				for (Recette recette : recettes)
				{
					// The field text is read again for each recipe and matching is left to
					// Recette.contient; matches keep the file's order.
					if (recette.contient(editTexte.getText().toString()))
						resultats.add(recette);
				}
				Intent intent = new Intent(MainActivity.this, RechercheActivity.class);
				intent.putExtra("Recettes", resultats);
				startActivity(intent);
			}
		});
	}

	private void ajouterListenerFavoris()
	{
		Button bouton = (Button) findViewById(R.id.boutonMesFavoris);
		bouton.setOnTouchListener(new MonTouchListenerRessourceView(R.drawable.bouton_appuye, bouton, R.drawable.bouton_normal));
		bouton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(MainActivity.this, FavorisActivity.class));
			}
		});
	}

	public static String getStringFromRessource(int id)
	{
		return context.getString(id);
	}

	/**
	 * Returns 0 when no resource of that type has that name.
	 */
	public static int getId(String name, String type)
	{
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

}
