/*
 * Starts the app: onCreate first refreshes the premium flag, then wires two buttons, one opening
 * VideoList with VideoConfig.VBUNDLE_TITLE as its "Video" extra, the other opening BookMarkedList.
 */
package com.soltevel.indiageography;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.soltevel.features.BookMarkedList;

/**
 * The app's start: runs the premium check, then opens the video list or the bookmarks.
 */
public class Options extends Activity {

	/**
	 * Set by ActivateKey.checkPremiumFile.
	 */
	public static boolean mIsPremium = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before any screen reads Options.mIsPremium; ScreensTest shows that a flag left true
		// is cleared here when the premium file holds no text.
		Utils.isPRO(this);
		setContentView(R.layout.options);

		findViewById(R.id.bVideos).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Options.this, VideoList.class);
				intent.putExtra("Video", VideoConfig.VBUNDLE_TITLE);
				startActivity(intent);
			}
		});

		findViewById(R.id.bBookmarks).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Options.this, BookMarkedList.class));
			}
		});
	}
}
