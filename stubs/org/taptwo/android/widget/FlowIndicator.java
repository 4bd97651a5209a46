// Stand-in for a class of the android-viewflow view library (org.taptwo), which no registry serves.
package org.taptwo.android.widget;

import android.view.View;

public interface FlowIndicator {

	/** Called when the flow shows the page at the given position. */
	void onSwitched(View view, int position);
}
