package com.draranor.friends;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
