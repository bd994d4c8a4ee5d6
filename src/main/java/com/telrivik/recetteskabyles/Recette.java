/*
 * Serializable recipe model holding a title, a base name for image drawables, preparation and
 * cooking times, two ingredient lists and preparation text. Activities pass it in Intents, and
 * Utils stores it as Gson JSON. It renders itself as text for display and sharing, finds its
 * numbered image drawables, and answers a lowercase fuzzy search over its title and ingredients.
 */
package com.telrivik.recetteskabyles;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Recette implements Serializable {

	public List<String> getAutresIngredients() {
		return autresIngredients;
	}

	String titre;
	/**
	 * Base name for drawables, which are looked up as titreImages_1, titreImages_2 and so on.
	 */
	String titreImages;
	String tempsPreparation;
	String tempsCuisson;
	List<String> ingredients;
	List<String> autresIngredients;
	String imagesSup;

	public String getImagesSup() {
		return imagesSup;
	}

	public void setImagesSup(String imagesSup) {
		this.imagesSup = imagesSup;
	}

	String preparation;

	public String getTitre() {
		return titre;
	}

	public String getTitreImages() {
		return titreImages;
	}

	public String getTempsPreparation() {
		return tempsPreparation;
	}

	public String getTempsCuisson() {
		return tempsCuisson;
	}

	public List<String> getIngredients() {
		return ingredients;
	}

	/**
	 * Joins the ingredients with no separator and strips spaces, so ["2 eggs","salt"] gives
	 * "2eggssalt". A search can therefore match across two ingredients.
	 */
	public String getIngredients1Ligne() {
		String retour = "";
		for (String s : ingredients) {
			retour += s;
		}
		return retour.replace(" ","");
	}
	public String getAutresIngredients1Ligne() {
		String retour = "";
		for (String s : autresIngredients) {
			retour += s;
		}
		return retour.replace(" ", "");
	}

	

	public String getPreparation() {
		return preparation;
	}

	public void setTitre(String titre) {
		this.titre = titre;
	}

	public void setTitreImages(String titreImages) {
		this.titreImages = titreImages;
	}

	public void setTempsPreparation(String tempsPreparation) {
		this.tempsPreparation = tempsPreparation;
	}
	
	/**
	 * Compares only the title and both ingredient lists; times, images and preparation are
	 * ignored. Utils relies on this comparison to find and remove favourites.
	 */
	public boolean equals(Recette recette) {
		boolean retour;
		if (recette.titre.equals(titre)
				&& recette.ingredients.equals(ingredients)
				&& recette.autresIngredients.equals(autresIngredients)
				)
			retour = true;
		else
			retour = false;

		return retour;
	}

	public void setTempsCuisson(String tempsCuisson) {
		this.tempsCuisson = tempsCuisson;
	}

	public void setIngredients(List<String> ingredients) {
		this.ingredients = ingredients;
	}

	public void setPreparation(String preparation) {
		this.preparation = preparation;
	}

	public Recette(String titre, String titreImages, String tempsPreparation,
			String tempsCuisson, List<String> ingredients, String preparation) {
		super();
		this.titre = titre;
		this.titreImages = titreImages;
		this.tempsPreparation = tempsPreparation;
		this.tempsCuisson = tempsCuisson;
		this.ingredients = ingredients;
		this.preparation = preparation;
		// This constructor sets autresIngredients to an empty list rather than null, so the
		// renderers that loop over it can run.
		this.autresIngredients = new ArrayList<String>();
	}

	public Recette() {
		super();
		this.titre = "";
		this.titreImages = "";
		this.tempsPreparation = "";
		this.tempsCuisson = "";
		this.ingredients = new ArrayList<String>();
		this.preparation = "";
		this.autresIngredients = new ArrayList<String>();
	}

	/**
	 * Splits on commas only and keeps the spaces around them, so "a, b" gives ["a"," b"]. The
	 * existing list is replaced, not extended.
	 */
	public void ajouterIngredients(String stringIngredients) {
		List<String> ingr = new ArrayList<String>();
		String[] tabIngredients = stringIngredients.split(",");
		for (String s : tabIngredients) {
			ingr.add(s);
		}
		this.ingredients = ingr;
	}

	public void ajouterAutresIngredients(String stringIngredients) {
		List<String> ingr = new ArrayList<String>();
		String[] tabIngredients = stringIngredients.split(",");
		for (String s : tabIngredients) {
			ingr.add(s);
		}
		this.autresIngredients = ingr;
	}

	/**
	 * Tries titreImages_1 up to titreImages_9 and stops at the first id that is 0. Images
	 * therefore need numbers without gaps: with _1, _2 and _4, only two ids are returned.
	 */
	public List<Integer> getIdImages() {
		List<Integer> retour = new ArrayList<Integer>();
		int resId = 1;

		for (int i = 1; i < 10 && resId != 0; i++) {
			resId = MainActivity.getId(titreImages + "_" + i, "drawable");
			if (resId != 0)
				retour.add(resId);
		}

		return retour;
	}

	/**
	 * Each ingredient becomes one line " - item", ending with a newline.
	 */
	public String getStringIngredients() {
		String retour = "";

		for (String s : getIngredients()) {
			retour += " - " + s + "\n";
		}
		return retour;
	}
	
	public String getStringAutresIngredients() {
		String retour = "";

		for (String s : getAutresIngredients()) {
			retour += " - " + s + "\n";
		}
		return retour;
	}
	
	
	
	@Override
	public String toString() {
		String retour = "";

		// First line is the title; the second is the preparation and cooking times joined by " +
		// ", for example " 15 min + 40 min".
		retour += this.getTitre()+"\n " + this.getTempsPreparation() +" + "+ this.getTempsCuisson();
		retour += "\n"+this.getStringIngredients()+"\n"+this.getStringAutresIngredients();
		
		retour += "\n"+this.getPreparation();
		return retour;
	}
	
	/**
	 * Fuzzy match: returns true if the text, with any one character removed, appears in the title
	 * or in either space-free ingredient string. For "tajin" it tries "ajin", "tjin" and so on.
	 * A single character is searched as it is. Empty text returns false because the loop never runs.
	 */
	public boolean contient (String texte)
	{
		boolean retour = false;
		String s = texte.toLowerCase();
		String tmpTitre = titre.toLowerCase();
		// The ingredient strings have no spaces while the title keeps its spaces, so a query with
		// two or more spaces can only match the title.
		String tmpIngredients = getIngredients1Ligne().toLowerCase();
		String tmpAutresIngredients = getAutresIngredients1Ligne().toLowerCase();
		String tmpTexte = s;
		for (int i = 0; i < s.length(); i++) {
			try
			{
				//Enlever une lettre du champ de texte
				tmpTexte = s.length() == 1 ? s : s.substring(0,i)+s.substring(i+1,s.length());
				if (tmpTitre.contains(tmpTexte) || tmpIngredients.contains(tmpTexte) || tmpAutresIngredients.contains(tmpTexte))
					retour = true;
				else { retour = false; }

				if (retour == true) {return retour;}
			}catch (Exception e) {Log.i("Exception", i + " " + tmpTexte);}
		}
		
		
		return retour;
	}

}
