package com.pelverix.android.challenges;

/**
 * A server response.
 */
public abstract class aa {
}
