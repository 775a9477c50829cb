/*
 * Recent-search suggestion provider built on the platform's SearchRecentSuggestionsProvider,
 * registered with its own class name as the authority.
 */
package com.evrano.mami.search;

import android.content.SearchRecentSuggestionsProvider;
import android.database.Cursor;
import android.net.Uri;

public class SuggestionProvider extends SearchRecentSuggestionsProvider {
    public final static String AUTHORITY = SuggestionProvider.class.getName();
    /**
     * Two-line mode stores a second display line with each saved query.
     */
    public final static int MODE = DATABASE_MODE_QUERIES | DATABASE_MODE_2LINES;

    public SuggestionProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder);

    }
}
