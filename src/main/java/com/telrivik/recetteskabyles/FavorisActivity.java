/*
 * Shows the saved favourite recipes as a list and opens the tapped one in RecetteActivity.
 * onCreate loads the stored recipes through Utils.getListeStorees and builds one TitreRecette row
 * per recipe, in the same order. The click handler then uses the row position to pick the Recette
 * from that same list, so the two lists must stay aligned.
 */
package com.telrivik.recetteskabyles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class FavorisActivity extends Activity
{

	ListView listeViewRecettes;
	/**
	 * Read once in onCreate. Each ListView row position is an index into this list.
	 */
	List<Recette> recettes;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favoris_activity);
		recettes = Utils.getListeStorees();
		listeViewRecettes = (ListView) findViewById(R.id.listViewFavoris);
		listeViewRecettes.setBackgroundColor(getResources().getColor(R.color.couleurListView));
		List<TitreRecette> titresRecettes = genererTitresRecettes();
		RecetteAdapter adapterListRecettes = new RecetteAdapter(this, titresRecettes);
		listeViewRecettes.setAdapter(adapterListRecettes);
		listeViewRecettes.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent(FavorisActivity.this, RecetteActivity.class);
				// Recette is Serializable, so the whole object travels in the Intent under the key
				// "Recette", which RecetteActivity reads back.
				intent.putExtra("Recette", recettes.get(position));
				startActivity(intent);
			}
		});
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	protected List<TitreRecette> genererTitresRecettes()
	{

		List<TitreRecette> titresRecettes = new ArrayList<TitreRecette>();
		for (int i = 0; i < recettes.size(); i++)
		{
			Recette recette = recettes.get(i);
			String idImage = recette.getTitreImages() + "_1";
			// getIdentifier returns 0 when no drawable named titreImages_1 exists. In that case
			// the drawable preparationcouscous_1 is looked up instead.
			int resId = getResources().getIdentifier(idImage, "drawable", getPackageName());
			if (resId == 0)
				resId = getResources().getIdentifier("preparationcouscous_1", "drawable", getPackageName());

			titresRecettes.add(new TitreRecette(resId, recette.getTitre(), recette.getTempsCuisson()));
		}
		return titresRecettes;
	}

}
