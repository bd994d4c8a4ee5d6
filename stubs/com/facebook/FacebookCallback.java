package com.facebook;

/**
 * Stand-in for Facebook's SDK (sign-in and sharing service), not the real one: no network.
 */
public interface FacebookCallback<RESULT>
{
	void onSuccess(RESULT result);

	void onCancel();

	void onError(FacebookException error);
}
