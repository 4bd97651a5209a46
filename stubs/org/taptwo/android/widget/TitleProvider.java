/*
 * Stand-in for the TitleProvider of the android-viewflow view library (org.taptwo), which no
 * registry serves: only the member the app uses.
 */
package org.taptwo.android.widget;

public interface TitleProvider {

	/** The title of the page at the given position. */
	String getTitle(int position);
}
