package com.torsatia.ftpserverlib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.taptwo.android.widget.TitleProvider;

/**
 * Adapter of the two pages, the server page and the about page, that also names them.
 */
public class FtpAdapter extends BaseAdapter implements TitleProvider {

	private final Context context;
	private final View[] pages;

	/**
	 * Only two pages: position 0 is the server page and position 1 the about page.
	 */
	public FtpAdapter(Context context, int mainLayout, int aboutLayout) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		// inflated once, so that the activity can look up views of both pages
		pages = new View[] { inflater.inflate(mainLayout, null), inflater.inflate(aboutLayout, null) };
	}

	@Override
	public int getCount() {
		return pages.length;
	}

	@Override
	public Object getItem(int position) {
		return pages[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Always returns the same inflated View and ignores convertView.
		return pages[position];
	}

	@Override
	public String getTitle(int position) {
		// Any position other than 0 is titled About.
		return context.getString(position == 0 ? R.string.server : R.string.about);
	}
}
