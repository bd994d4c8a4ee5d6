package com.telrivik.recetteskabyles;

import android.view.MotionEvent;
import android.view.View;

/**
 * Both values are drawable resource ids passed to setBackgroundResource, not colour values.
 */
public class MonTouchListenerRessourceView implements View.OnTouchListener {

	int couleur;
	int couleurNonSelectionne;
	View view;

	public MonTouchListenerRessourceView(int c, View v, int couleurNonSelection) {
		couleur = c;
		view = v;
		couleurNonSelectionne = couleurNonSelection;
	}

	/**
	 * Returning false leaves the event unconsumed, so the view's own click handling still runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			view.setBackgroundResource(couleur);
		}
		else 
		{
			view.setBackgroundResource(couleurNonSelectionne);
		}
		return false;
	}

}
