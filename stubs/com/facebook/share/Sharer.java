package com.facebook.share;

/**
 * Stand-in for Facebook's SDK (sign-in and sharing service), not the real one: no network.
 */
public interface Sharer
{
	class Result
	{
	}
}
