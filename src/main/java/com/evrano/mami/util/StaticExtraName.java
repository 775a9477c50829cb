/*
 * Only string constants. Keys in different groups share values such as "title", so a receiver
 * cannot tell from the key which group set it.
 */
package com.evrano.mami.util;

/**
 * Intent extra / fragment argument keys, grouped by the screens that pass them.
 */
public class StaticExtraName {

	public static class Common {
		public static final String TITLE = "title";
		public static final String URL = "url";
		public static final String CONTENT = "content";
	}

	public static class Earning {
		public static final String TITLE = "title";
	}

	public static class Mall {
		public static final String TITLE = "title";
		public static final String URL = "url";
	}
}
