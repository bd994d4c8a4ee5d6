/*
 * Swaps a view's background drawable: the pressed resource on down or move, and the other resource
 * on any other action.
 */
package com.telrivik.recetteskabyles;

import android.view.MotionEvent;
import android.view.View;

public class MonTouchListenerRessourceView implements View.OnTouchListener {

	int ressource;
	int ressourceNonSelectionnee;
	View view;

	public MonTouchListenerRessourceView(int c, View v, int ressourceNonSelection) {
		ressource = c;
		view = v;
		ressourceNonSelectionnee = ressourceNonSelection;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			// The resource is applied to the view given to the constructor, which need not be the
			// touched view v.
			view.setBackgroundResource(ressource);
		}
		else 
		{
			view.setBackgroundResource(ressourceNonSelectionnee);
		}
		return false;
	}

}
