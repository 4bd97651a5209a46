// Stand-in for a class of the android-viewflow view library (org.taptwo), which no registry serves:
// it holds every page of its adapter, shows one, and a horizontal swipe switches pages.
package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewFlow extends FrameLayout {

	private FlowIndicator indicator;
	private int current;
	private float downX;

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
		setSelection(0);
	}

	public void setFlowIndicator(FlowIndicator flowIndicator) {
		indicator = flowIndicator;
		indicator.onSwitched(getChildAt(current), current);
	}

	public void setSelection(int position) {
		current = position;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
		}
		if (indicator != null) {
			indicator.onSwitched(getChildAt(position), position);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - downX;
			int next = dx < 0 ? current + 1 : current - 1;
			if (Math.abs(dx) > getWidth() / 4 && next >= 0 && next < getChildCount()) {
				setSelection(next);
			}
		}
		super.dispatchTouchEvent(event);
		// keep receiving the gesture even where no page view takes it
		return true;
	}
}
