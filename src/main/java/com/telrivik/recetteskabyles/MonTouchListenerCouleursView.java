/*
 * Gives a view one background colour while a finger is down or moving on it, and the other colour
 * on any other action, such as up or cancel.
 */
package com.telrivik.recetteskabyles;

import android.view.MotionEvent;
import android.view.View;

public class MonTouchListenerCouleursView implements View.OnTouchListener {

	int couleur;
	int couleurNonSelectionne;
	View view;

	public MonTouchListenerCouleursView(int c, View v, int couleurNonSelection) {
		couleur = c;
		view = v;
		couleurNonSelectionne = couleurNonSelection;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			view.setBackgroundColor(couleur);
		}
		else 
		{
			view.setBackgroundColor(couleurNonSelectionne);
		}
		// Returning false leaves the event unconsumed, so click handling still runs.
		return false;
	}

}
