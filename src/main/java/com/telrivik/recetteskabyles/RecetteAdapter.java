/*
 * Binds each TitreRecette to a ligne_recette row, putting its image id and its two texts into the
 * row's views.
 */
package com.telrivik.recetteskabyles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each TitreRecette in a ligne_recette row.
 */
public class RecetteAdapter extends ArrayAdapter<TitreRecette>
{

	public RecetteAdapter(Context context, List<TitreRecette> titres)
	{
		// Resource id 0 is passed because getView inflates the row layout itself.
		super(context, 0, titres);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled row is only rebound, so all three views must be set again on every call.
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.ligne_recette, parent, false);
		TitreRecette titre = getItem(position);
		((ImageView) convertView.findViewById(R.id.imageViewLigne)).setImageResource(titre.idImage);
		((TextView) convertView.findViewById(R.id.textViewLigneTitre)).setText(titre.titre);
		((TextView) convertView.findViewById(R.id.textViewLigneTempsCuisson)).setText(titre.tempsCuisson);
		return convertView;
	}

}
