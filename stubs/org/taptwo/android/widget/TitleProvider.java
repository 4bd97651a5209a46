// Stand-in for a class of the android-viewflow view library (org.taptwo), which no registry serves.
package org.taptwo.android.widget;

public interface TitleProvider {

	/** The title of the page at the given position. */
	String getTitle(int position);
}
