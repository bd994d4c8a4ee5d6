package com.facebook;

/**
 * Stand-in for Facebook's SDK (sign-in and sharing service), not the real one: no network.
 */
public class CallbackManager
{

	public static class Factory
	{
		public static CallbackManager create()
		{
			return new CallbackManager();
		}
	}

}
