/*
 * Builds the main screen as a ViewFlow paged by an FtpAdapter made from two layouts, with a
 * TitleFlowIndicator tied to it. It then runs the base class's postOnCreate and adds an ad banner
 * to two frame parents. A button handler opens a market page through an ACTION_VIEW intent.
 */
package com.torsatia.ftpserver;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torsatia.ftpserverlib.FtpAdapter;
import com.torsatia.ftpserverlib.MainActivity;

import org.taptwo.android.widget.TitleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class FtpserverActivity extends MainActivity {

	/* (non-Javadoc)
	 * @see com.torsatia.ftpserverlib.MainActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which would otherwise find
		// nothing and fail on the casts' later use.
		setContentView(R.layout.title_layout);
		
		// fix in order to show gradient
		LinearLayout bg = (LinearLayout) findViewById(R.id.titleParent);
		bg.getBackground().setDither(true);  
		
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		FtpAdapter adapter = new FtpAdapter(this, R.layout.main_common, R.layout.about);
		viewFlow.setAdapter(adapter);
		
		// The same adapter supplies the titles, so the indicator's titles and the pages come from
		// one source.
		TitleFlowIndicator indicator = (TitleFlowIndicator) findViewById(R.id.viewflowindic);
		indicator.setTitleProvider(adapter);
		viewFlow.setFlowIndicator(indicator);
		
		super.postOnCreate(savedInstanceState);
		
		addAdMob();
	}
    
	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	
	/**
	 * Opens the market page of the Pro version when the 'Buy Pro' button is clicked
	 * @param view
	 */
	public void buyProClickHandler(View view) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.torsatia.ftpserverpro"));
		startActivity(intent);
	}
	
	/**
	 * Inflates a fresh admob layout for each parent, because one view instance cannot be added to
	 * two parents.
	 */
	private void addAdMob() {
		
		LayoutInflater li = getLayoutInflater();		
		LinearLayout adMob;
		
		FrameLayout main = (FrameLayout) findViewById(R.id.mainParent);
		adMob = (LinearLayout) li.inflate(R.layout.admob, null);
		main.addView(adMob);
		
		FrameLayout main1 = (FrameLayout) findViewById(R.id.aboutParent);
		adMob = (LinearLayout) li.inflate(R.layout.admob, null);		
		main1.addView(adMob);
		
	}
}
