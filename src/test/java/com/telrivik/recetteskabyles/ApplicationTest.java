/*
 * Drives the app in Robolectric from a freshly set up main screen, one user task per test. The
 * helpers chain the navigation: rechercher types text and clicks search, ouvrir clicks a list row,
 * and both end in suivante, which takes the next started intent, checks its target class and
 * builds that screen from it. Each click that starts a screen must therefore be followed by
 * exactly one suivante. Share, ad and app-event checks read the log lines written by
 * ShareDialog.show, AdView.loadAd and AppEventsLogger.
 */
package com.telrivik.recetteskabyles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job of the app, from the main screen on, as a user would run it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest
{

	MainActivity principal;

	@Before
	public void demarrer()
	{
		// setup runs create, start and resume, so the buttons already have their listeners here.
		principal = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	<T extends Activity> ActivityController<T> suivante(Activity activite, Class<T> classe)
	{
		// Robolectric removes the intent from the started queue, so a second call for the same
		// start finds nothing.
		Intent intent = shadowOf(activite).getNextStartedActivity();
		assertEquals(classe.getName(), intent.getComponent().getClassName());
		// Building from the intent itself passes its extras, such as the search results, to the
		// new screen.
		return Robolectric.buildActivity(classe, intent).setup();
	}

	RechercheActivity rechercher(String texte)
	{
		((EditText) principal.findViewById(R.id.editTextRecherche)).setText(texte);
		principal.findViewById(R.id.boutonRecherche).performClick();
		return suivante(principal, RechercheActivity.class).get();
	}

	ListView liste(Activity activite)
	{
		// The results screen and the favourites screen both use this list id, so one helper serves
		// both.
		return (ListView) activite.findViewById(R.id.listViewFavoris);
	}

	ActivityController<RecetteActivity> ouvrir(Activity activite, int position)
	{
		// The row view is null and the id 0, so only the position reaches the item click listener.
		liste(activite).performItemClick(null, position, 0);
		return suivante(activite, RecetteActivity.class);
	}

	FavorisActivity favoris()
	{
		principal.findViewById(R.id.boutonMesFavoris).performClick();
		return suivante(principal, FavorisActivity.class).get();
	}

	String texte(Activity activite, int id)
	{
		return ((TextView) activite.findViewById(id)).getText().toString();
	}

	@Test
	public void rechercheAvecUneLettreDeTropListeLesRecettesEtOuvreLaRecette()
	{
		// Counts how often the results screen tells the application that it was created.
		final int[] creations = { 0 };
		// A dynamic proxy implements every callback; only onActivityCreated for a
		// RechercheActivity is counted, and returning null fits the callbacks' void results.
		principal.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { Application.ActivityLifecycleCallbacks.class }, (proxy, methode, arguments) -> {
					if (methode.getName().equals("onActivityCreated") && arguments[0] instanceof RechercheActivity)
						creations[0]++;
					return null;
				}));
		ListView liste = liste(rechercher("oignonn"));
		// Exactly one results screen must be created for one search click.
		assertEquals(1, creations[0]);
		// The misspelt "oignonn" is still expected to match three recipes.
		assertEquals(3, liste.getAdapter().getCount());
		int[] images = { R.drawable.preparationcouscous_1, R.drawable.berkoukes_1, R.drawable.preparationcouscous_1 };
		for (int i = 0; i < 3; i++)
		{
			// A null convertView forces a freshly inflated row for each position.
			View ligne = liste.getAdapter().getView(i, null, liste);
			assertEquals(images[i], shadowOf(((ImageView) ligne.findViewById(R.id.imageViewLigne)).getDrawable()).getCreatedFromResId());
		}
		View ligne = liste.getAdapter().getView(2, null, liste);
		assertEquals("Tajine aux pruneaux", ((TextView) ligne.findViewById(R.id.textViewLigneTitre)).getText().toString());
		assertEquals("Cuisson : 50 min", ((TextView) ligne.findViewById(R.id.textViewLigneTempsCuisson)).getText().toString());
		// The list's context is the results screen, so the click and the next intent are read from
		// it.
		assertEquals("Tajine aux pruneaux", texte(ouvrir((Activity) liste.getContext(), 2).get(), R.id.textViewTitreRecette));
	}

	@Test
	public void rechercheVideOuDUneLettre()
	{
		// An empty search is expected to match nothing and a single letter "k" one recipe.
		assertEquals(0, liste(rechercher("")).getAdapter().getCount());
		assertEquals(1, liste(rechercher("k")).getAdapter().getCount());
	}

	@Test
	public void boutonsMontrentLeurEtatAppuye()
	{
		Button recherche = (Button) principal.findViewById(R.id.boutonRecherche);
		// Arguments are down time, event time, action, x, y and meta state; only the action
		// matters to the touch listeners.
		recherche.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(principal.getColor(R.color.couleurBoutonAppuye), ((ColorDrawable) recherche.getBackground()).getColor());
		recherche.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(principal.getColor(R.color.couleurBouton), ((ColorDrawable) recherche.getBackground()).getColor());

		Button favoris = (Button) principal.findViewById(R.id.boutonMesFavoris);
		favoris.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// The favourites button swaps drawable resources, so the check reads the resource id the
		// background was created from.
		assertEquals(R.drawable.bouton_appuye, shadowOf(favoris.getBackground()).getCreatedFromResId());
		favoris.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(R.drawable.bouton_normal, shadowOf(favoris.getBackground()).getCreatedFromResId());
	}

	@Test
	public void recetteMontreSesTextesEtAutresIngredientsSeulementSiElleEnA()
	{
		RecetteActivity couscous = ouvrir(rechercher("couscous"), 0).get();
		assertEquals("Préparation : 40 min", texte(couscous, R.id.textViewTempsPreparation));
		assertEquals("Cuisson : 1 h", texte(couscous, R.id.textViewTempsCuisson));
		assertTrue(texte(couscous, R.id.textViewIngredients).startsWith(" - 500 g de semoule\n - 2 courgettes\n"));
		assertTrue(texte(couscous, R.id.textViewPreparation).startsWith("Cuire les légumes"));
		// Couscous has no autresIngredients attribute, so its extra list stays GONE, while
		// berkoukes shows both the title and the list.
		assertEquals(View.GONE, couscous.findViewById(R.id.textViewAutresIngredients).getVisibility());

		RecetteActivity berkoukes = ouvrir(rechercher("berkoukes"), 0).get();
		assertEquals(View.VISIBLE, berkoukes.findViewById(R.id.textViewTitreAutresIngredients).getVisibility());
		assertEquals(" - menthe séchée\n - piment\n", texte(berkoukes, R.id.textViewAutresIngredients));
	}

	@Test
	public void flechesSuiventLesImages()
	{
		RecetteActivity couscous = ouvrir(rechercher("couscous"), 0).get();
		View gauche = couscous.findViewById(R.id.layoutFlecheGauche);
		View droite = couscous.findViewById(R.id.layoutFlecheDroite);
		ViewPager pager = (ViewPager) couscous.findViewById(R.id.viewPagerImagesRecette);
		// Three couscous images: on page 0 only the right arrow shows, on the middle page both, on
		// the last page the right one hides.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(View.INVISIBLE, gauche.getVisibility());
		assertEquals(View.VISIBLE, droite.getVisibility());
		pager.setCurrentItem(1);
		assertEquals(View.VISIBLE, gauche.getVisibility());
		assertEquals(View.VISIBLE, droite.getVisibility());
		pager.setCurrentItem(2);
		assertEquals(View.INVISIBLE, droite.getVisibility());

		RecetteActivity tajine = ouvrir(rechercher("tajine"), 0).get();
		// With no images the pager has no pages and both arrows stay hidden.
		assertEquals(0, ((ViewPager) tajine.findViewById(R.id.viewPagerImagesRecette)).getAdapter().getCount());
		assertEquals(View.INVISIBLE, tajine.findViewById(R.id.layoutFlecheGauche).getVisibility());
		assertEquals(View.INVISIBLE, tajine.findViewById(R.id.layoutFlecheDroite).getVisibility());
	}

	@Test
	public void favorisAjouteEtRetireLaRecette()
	{
		// Robolectric gives each test fresh preferences, so the favourites start empty.
		assertEquals(0, liste(favoris()).getAdapter().getCount());
		RecetteActivity couscous = ouvrir(rechercher("couscous"), 0).get();
		couscous.findViewById(R.id.boutonFavoris).performClick();
		assertEquals("Recette ajoutée aux favoris", ShadowToast.getTextOfLatestToast());
		ouvrir(rechercher("berkoukes"), 0).get().findViewById(R.id.boutonFavoris).performClick();
		assertEquals(2, liste(favoris()).getAdapter().getCount());

		// A second click on the same open couscous screen removes it, leaving berkoukes as the
		// only favourite at position 0.
		couscous.findViewById(R.id.boutonFavoris).performClick();
		assertEquals("Recette supprimée des favoris", ShadowToast.getTextOfLatestToast());
		FavorisActivity favoris = favoris();
		assertEquals(1, liste(favoris).getAdapter().getCount());
		assertEquals("Berkoukes", texte(ouvrir(favoris, 0).get(), R.id.textViewTitreRecette));
	}

	@Test
	public void partagerEnvoieLaRecetteEnTexte()
	{
		RecetteActivity berkoukes = ouvrir(rechercher("berkoukes"), 0).get();
		berkoukes.findViewById(R.id.boutonShare).performClick();
		// The share button starts a chooser wrapping a text/plain intent, and the recipe text is
		// read from inside it.
		Intent choix = shadowOf(berkoukes).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, choix.getAction());
		Intent partage = choix.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", partage.getType());
		// The shared text is the title, a times line, then the ingredient lines, with a blank line
		// before the preparation.
		assertTrue(partage.getStringExtra(Intent.EXTRA_TEXT).startsWith("Berkoukes\n Préparation : 20 min + Cuisson : 45 min\n - 300 g de berkoukes\n"));
		assertTrue(partage.getStringExtra(Intent.EXTRA_TEXT).contains(" - piment\n\nFaire revenir"));
	}

	@Test
	public void facebookPartageLeLienDeLaRecette()
	{
		ouvrir(rechercher("berkoukes"), 0).get().findViewById(R.id.boutonFacebook).performClick();
		// ShareDialog logs title, URL and description joined by " | ", so this line shows what the
		// button passes to the dialog.
		assertEquals("Recettes kabyles | https://play.google.com/store/apps/details?id=com.telrivik.recetteskabyles | Berkoukes",
				ShadowLog.getLogsForTag("ShareDialog").get(0).msg);
	}

	@Test
	public void publiciteEtEvenementsDeLApplication()
	{
		ActivityController<RecetteActivity> recette = ouvrir(rechercher("berkoukes"), 0);
		// Opening the recipe loads one ad and activates app events; pausing adds deactivateApp as
		// the second AppEventsLogger line.
		assertEquals("loadAd", ShadowLog.getLogsForTag("AdView").get(0).msg);
		assertEquals("activateApp", ShadowLog.getLogsForTag("AppEventsLogger").get(0).msg);
		recette.pause();
		assertEquals("deactivateApp", ShadowLog.getLogsForTag("AppEventsLogger").get(1).msg);
	}

}
