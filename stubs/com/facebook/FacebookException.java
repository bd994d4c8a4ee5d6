package com.facebook;

/**
 * Stand-in for Facebook's SDK (sign-in and sharing service), not the real one: no network.
 */
public class FacebookException extends RuntimeException
{
}
