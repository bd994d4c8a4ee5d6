/*
 * Lists the recipes received as a serialized list under "Recettes" and opens a tapped one in
 * RecetteActivity. Rows are built in list order, each with the recipe's first numbered image or a
 * fallback drawable. Each row position is an index back into recettes.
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

public class RechercheActivity extends Activity
{

	ListView listeViewRecettes;
	List<Recette> recettes;
	int nbRecettes;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recherche);
		// Unchecked cast: the sender must put a Serializable List of Recette, such as an
		// ArrayList, under "Recettes".
		recettes = (List<Recette>) getIntent().getSerializableExtra("Recettes");
		// The layout activity_recherche also uses the id listViewFavoris for its list.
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
				Intent intent = new Intent(RechercheActivity.this, RecetteActivity.class);
				// Sends the Recette at the tapped position to RecetteActivity under "Recette".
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
			int resId = getResources().getIdentifier(idImage, "drawable", getPackageName());
			// When no drawable titreImages_1 exists, getIdentifier returns 0 and
			// preparationcouscous_1 is looked up instead.
			if (resId == 0)
				resId = getResources().getIdentifier("preparationcouscous_1", "drawable", getPackageName());
			titresRecettes.add(new TitreRecette(resId, recette.getTitre(), recette.getTempsCuisson()));
		}
		return titresRecettes;
	}


}
