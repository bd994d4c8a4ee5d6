package com.facebook;

/**
 * Stand-in for Facebook's SDK (sign-in and sharing service), not the real one: no network.
 */
public interface FacebookDialog<CONTENT, RESULT>
{
	void show(CONTENT content);

	void registerCallback(CallbackManager callbackManager, FacebookCallback<RESULT> callback);
}
