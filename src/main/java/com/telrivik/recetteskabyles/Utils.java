/*
 * Keeps favourite recipes in MainActivity.preferences as Gson JSON under the keys recette1,
 * recette2 and so on, without gaps. Reading walks the keys from 1 up to the first empty value.
 * storeObjectToPreferences toggles a recipe: it appends it at the next free index, or rewrites the
 * whole set without it. MainActivity.preferences and MainActivity.context must be set before any
 * call.
 */
package com.telrivik.recetteskabyles;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Utils
{
	public static void storeObjectToPreferences(Recette recette)
	{
		SharedPreferences mPrefs = MainActivity.preferences;
		SharedPreferences.Editor prefsEditor = mPrefs.edit();
		Gson gson = new Gson();
		if (!isRecetteStoree(recette))
		{
			String json = gson.toJson(recette);
			// getLastIndexOfFavoris returns the first empty index, for example 4 when recette1 to
			// recette3 exist, so the new recipe is appended.
			prefsEditor.putString("recette" + getLastIndexOfFavoris(), json);
			prefsEditor.commit();
			Toast.makeText(MainActivity.context, MainActivity.getStringFromRessource(R.string.recetteAjoutee), Toast.LENGTH_SHORT).show();
		}
		else
		{
			List<Recette> recettes = getListeStorees();
			// Removal clears every key in these preferences, then rewrites the remaining recipes
			// numbered from 1. With 1 to 3 stored and the second removed, the old recette3 becomes
			// recette2.
			prefsEditor.clear().commit();
			int i = 1;
			for (Recette r : recettes)
			{
				if (!r.equals(recette))
				{
					String json = gson.toJson(r);
					prefsEditor.putString("recette" + i, json);
					prefsEditor.commit();
					i++;
				}
			}
			Toast.makeText(MainActivity.context, MainActivity.getStringFromRessource(R.string.recetteSupprimee), Toast.LENGTH_SHORT).show();
		}
	}

	public static boolean isRecetteStoree(Recette recette)
	{
		boolean retour = false;
		List<Recette> recettes = getListeStorees();
		for (Recette r : recettes)
		{
			if (r.equals(recette))
			{
				retour = true;
				break;
			}
		}
		return retour;
	}

	public static List<Recette> getListeStorees()
	{
		SharedPreferences mPrefs = MainActivity.preferences;
		List<Recette> liste = new ArrayList<Recette>();
		// Any exception ends the reading and returns the recipes parsed so far.
		try
		{
			for (int i = 1; true; i++)
			{
				Gson gsonStore = new Gson();
				String jsonStore = mPrefs.getString("recette" + i, "");
				// A missing key returns the default "", which marks the end of the list.
				if (jsonStore == "" || jsonStore.equals(""))
					break;
				Recette recetteStore = gsonStore.fromJson(jsonStore, Recette.class);
				liste.add(recetteStore);
			}
		}
		catch (Exception e)
		{
		}
		return liste;
	}

	public static int getLastIndexOfFavoris()
	{
		SharedPreferences mPrefs = MainActivity.preferences;
		int i = 1;
		try
		{
			for (; true; i++)
			{
				Gson gsonStore = new Gson();
				String jsonStore = mPrefs.getString("recette" + i, "");
				if (jsonStore == "" || jsonStore.equals(""))
					break;
				// Stops counting at the first entry that cannot be parsed
				gsonStore.fromJson(jsonStore, Recette.class);
			}
		}
		catch (Exception e)
		{
		}
		// With no failures, this is the number of stored recipes plus one.
		return i;
	}

}
