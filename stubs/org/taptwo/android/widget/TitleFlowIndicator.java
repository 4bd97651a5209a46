// Stand-in for a class of the android-viewflow view library (org.taptwo), which no registry serves:
// a text view showing the title of the current page.
package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class TitleFlowIndicator extends TextView implements FlowIndicator {

	private TitleProvider titleProvider;

	public TitleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTitleProvider(TitleProvider provider) {
		titleProvider = provider;
	}

	@Override
	public void onSwitched(View view, int position) {
		setText(titleProvider.getTitle(position));
	}
}
