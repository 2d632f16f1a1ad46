/*
 * Screen that lists up to ten videos from one playlist, each row showing an icon, a title and a
 * description. onCreate binds the rows, hides or loads the banner ad depending on
 * Options.mIsPremium, and takes the list name from the "Video" intent extra. setImageIcon_and_Text
 * runs from onCreate and again on every onResume. It copies VideoConfig's arrays into the per-row
 * arrays only when that name matches VideoConfig.VBUNDLE_TITLE, and populateScreen then shows the
 * first listCount rows. Tapping a row calls startVideo with its zero-based index; startVideo
 * blocks locked videos for non-premium users, checks the connection and passes the stored ID to
 * YoutubePlayer.watch.
 */
package com.soltevel.indiageography;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class VideoList extends Activity {
	public String LOG_TAG = "VideoList";

	// Advertisement
	AdView adView = null;

	private ImageView i1, i2, i3, i4, i5, i6, i7, i8, i9, i10;
	private TextView e1, e2, e3, e4, e5, e6, e7, e8, e9, e10;
	private TextView tDescription1, tDescription2, tDescription3,
			tDescription4, tDescription5, tDescription6, tDescription7,
			tDescription8, tDescription9, tDescription10;
	private TextView tName;
	private LinearLayout l1, l2, l3, l4, l5, l6, l7, l8, l9, l10, lAdv;

	/**
	 * Name of the requested list, built from the "Video" extra. It is compared with
	 * VideoConfig.VBUNDLE_TITLE and shown in tName on resume.
	 */
	String VideoList = "";

	/**
	 * Number of valid entries, set only by configureArraysForVideo; rows at this index or above
	 * are hidden.
	 */
	int listCount = 0;
	/**
	 * Parallel arrays indexed by row: videoName is the title shown, markedName is the raw title
	 * used for locking, ytubeLink is the video ID passed to the player, and desc is the
	 * description. Each has 11 slots, but only indexes 0 to 9 reach a row.
	 */
	String videoName[] = new String[11];
	String markedName[] = new String[11];
	String ytubeLink[] = new String[11];
	String ansName[] = new String[11];
	String desc[] = new String[11];

	AdRequest adRequest;

	// **********************************************************
	// Name : onCreate
	// Description: On create
	// I/P parameters:
	// savedInstanceState
	// Return : Void
	// *************************************************************
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_list);

		l1 = findViewById(R.id.lVideo1);
		l2 = findViewById(R.id.lVideo2);
		l3 = findViewById(R.id.lVideo3);
		l4 = findViewById(R.id.lVideo4);
		l5 = findViewById(R.id.lVideo5);
		l6 = findViewById(R.id.lVideo6);
		l7 = findViewById(R.id.lVideo7);
		l8 = findViewById(R.id.lVideo8);
		l9 = findViewById(R.id.lVideo9);
		l10 = findViewById(R.id.lVideo10);

		i1 = findViewById(R.id.bVideo1);
		i2 = findViewById(R.id.bVideo2);
		i3 = findViewById(R.id.bVideo3);
		i4 = findViewById(R.id.bVideo4);
		i5 = findViewById(R.id.bVideo5);
		i6 = findViewById(R.id.bVideo6);
		i7 = findViewById(R.id.bVideo7);
		i8 = findViewById(R.id.bVideo8);
		i9 = findViewById(R.id.bVideo9);
		i10 = findViewById(R.id.bVideo10);

		e1 = findViewById(R.id.tVideo1);
		e2 = findViewById(R.id.tVideo2);
		e3 = findViewById(R.id.tVideo3);
		e4 = findViewById(R.id.tVideo4);
		e5 = findViewById(R.id.tVideo5);
		e6 = findViewById(R.id.tVideo6);
		e7 = findViewById(R.id.tVideo7);
		e8 = findViewById(R.id.tVideo8);
		e9 = findViewById(R.id.tVideo9);
		e10 = findViewById(R.id.tVideo10);

		tDescription1 = findViewById(R.id.tDescription1);
		tDescription2 = findViewById(R.id.tDescription2);
		tDescription3 = findViewById(R.id.tDescription3);
		tDescription4 = findViewById(R.id.tDescription4);
		tDescription5 = findViewById(R.id.tDescription5);
		tDescription6 = findViewById(R.id.tDescription6);
		tDescription7 = findViewById(R.id.tDescription7);
		tDescription8 = findViewById(R.id.tDescription8);
		tDescription9 = findViewById(R.id.tDescription9);
		tDescription10 = findViewById(R.id.tDescription10);

		tName = findViewById(R.id.studentName);

		// Advertisement
		lAdv = findViewById(R.id.ll_advertising);
		// Premium users never get an AdView, so adView stays null and onPause, onResume and
		// onDestroy skip it.
		if (Options.mIsPremium) {
			lAdv.setVisibility(View.GONE);
		} else {
			adView = findViewById(R.id.adView);
			adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}

		// Each row's listener passes its zero-based index, from l1 as 0 up to l10 as 9.
		l1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startVideo(0);
			}
		});

		l2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startVideo(1);
			}
		});

		l3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startVideo(2);
			}
		});

		l4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startVideo(3);
			}
		});

		l5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startVideo(4);
			}
		});

		l6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startVideo(5);
			}
		});

		l7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startVideo(6);
			}
		});

		l8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startVideo(7);
			}
		});

		l9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startVideo(8);
			}
		});

		l10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startVideo(9);
			}
		});

		// Without extras, onCreate stops here. VideoList keeps its initial value, and onResume
		// still runs setImageIcon_and_Text, which fills nothing unless that value matches the
		// playlist title.
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			return;
		}
		String value = extras.getString("Video");
		// The extra is appended to the field's current value rather than replacing it.
		if (value != null)
			VideoList += value;

		setImageIcon_and_Text();
	}

	// **********************************************************
	// Name : onDestroy
	// Description: On Destroy
	// I/P parameters:
	// Void
	// Return : Void
	// *************************************************************
	@Override
	public void onDestroy() {
		// The ad view is released before the activity tears down.
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

	// ***************************************************************
	// Name : onPause
	// Description: On Pause
	//
	// I/P parameters:
	// void
	//
	// Return : Void
	// *******************************************************************

	@Override
	public void onPause() {
		// Pause AD View
		if (adView != null)
			adView.pause();
		super.onPause();
	}

	// **********************************************************
	// Name :onResume
	// Description: On Resume
	// I/P parameters:
	// Void
	// Return : Void
	// *************************************************************
	@Override
	public void onResume() {
		// The arrays and rows are refilled before super.onResume, so the screen follows
		// VideoConfig every time it returns; tName then shows the list name.
		setImageIcon_and_Text();
		super.onResume();
		tName.setText(VideoList);

		if (adView != null)
			adView.resume();
	}

	// **********************************************************
	// Name : startVideo
	// Description: start the video
	// I/P parameters:
	// int
	// index
	// Return : Void
	// *************************************************************

	void startVideo(int index) {
		// A video is locked for non-premium users when its marked name contains "-Pro" but not
		// "-Fre": "Rivers-Pro" shows the upgrade dialog, while "Rivers-Fre" and "Rivers" go on to
		// play. index must point to a filled slot, because markedName entries stay null until they
		// are configured.
		if (!Options.mIsPremium && !markedName[index].contains("-Fre")
				&& markedName[index].contains("-Pro")) {
			Utils.showMsgInternet(this, Utils.MSG_PRO);
			return;
		}

		// YoutubePlayer.watch repeats this check, so the dialog appears here before any intent is
		// built.
		if (!Utils.isNetwork(this)) {
			Utils.showMsgInternet(this, Utils.MSG_INTERNET);
			return;
		}

		YoutubePlayer.watch(this, ytubeLink[index]);
	}

	// **********************************************************
	// Name : populateScreen
	// Description: populate Screen
	// I/P parameters:
	// void
	// Return : Void
	// *************************************************************
	void populateScreen() {
		// Hides every row from listCount upward: with listCount 3, rows l4 to l10 become
		// INVISIBLE, which keeps their layout space.
		if (listCount < 10)
			l10.setVisibility(LinearLayout.INVISIBLE);
		if (listCount < 9)
			l9.setVisibility(LinearLayout.INVISIBLE);
		if (listCount < 8)
			l8.setVisibility(LinearLayout.INVISIBLE);
		if (listCount < 7)
			l7.setVisibility(LinearLayout.INVISIBLE);
		if (listCount < 6)
			l6.setVisibility(LinearLayout.INVISIBLE);
		if (listCount < 5)
			l5.setVisibility(LinearLayout.INVISIBLE);
		if (listCount < 4)
			l4.setVisibility(LinearLayout.INVISIBLE);
		if (listCount < 3)
			l3.setVisibility(LinearLayout.INVISIBLE);
		if (listCount < 2)
			l2.setVisibility(LinearLayout.INVISIBLE);
		if (listCount < 1)
			l1.setVisibility(LinearLayout.INVISIBLE);

		// A row's text is set only when both its title and its description are non-null; otherwise
		// the text from the layout stays.
		if (listCount >= 1) {
			if (videoName[0] != null && desc[0] != null) {
				e1.setText(videoName[0]);
				tDescription1.setText(desc[0]);
			}
		}

		if (listCount >= 2) {
			if (videoName[1] != null && desc[1] != null) {
				e2.setText(videoName[1]);
				tDescription2.setText(desc[1]);
			}
		}

		if (listCount >= 3) {
			if (videoName[2] != null && desc[2] != null) {
				e3.setText(videoName[2]);
				tDescription3.setText(desc[2]);
			}
		}

		if (listCount >= 4) {
			if (videoName[3] != null && desc[3] != null) {
				e4.setText(videoName[3]);
				tDescription4.setText(desc[3]);
			}
		}

		if (listCount >= 5) {
			if (videoName[4] != null && desc[4] != null) {
				e5.setText(videoName[4]);
				tDescription5.setText(desc[4]);
			}
		}

		if (listCount >= 6) {
			if (videoName[5] != null && desc[5] != null) {
				e6.setText(videoName[5]);
				tDescription6.setText(desc[5]);
			}
		}

		if (listCount >= 7) {
			if (videoName[6] != null && desc[6] != null) {
				e7.setText(videoName[6]);
				tDescription7.setText(desc[6]);
			}
		}

		if (listCount >= 8) {
			if (videoName[7] != null && desc[7] != null) {
				e8.setText(videoName[7]);
				tDescription8.setText(desc[7]);
			}
		}

		if (listCount >= 9) {
			if (videoName[8] != null && desc[8] != null) {
				e9.setText(videoName[8]);
				tDescription9.setText(desc[8]);
			}
		}

		if (listCount >= 10) {
			if (videoName[9] != null && desc[9] != null) {
				e10.setText(videoName[9]);
				tDescription10.setText(desc[9]);
			}
		}

	}

	// **********************************************************
	// Name : configureArraysForVideo
	// Description: copy the playlist into the screen arrays when refName
	// matches the current list
	// I/P parameters:
	// String
	// refName
	// int
	// vlistCount
	// String[]
	// vlistName
	// String[]
	// vYoutubelink
	// String[]
	// vDescription
	// int
	// startupImage
	// Return : Void
	// *************************************************************
	void configureArraysForVideo(String refName, int vlistCount,
			String[] vlistName, String[] vYoutubelink, String[] vDescription,
			int startupImage) {
		// Returns without any change unless VideoList exactly equals refName, leaving listCount
		// and the arrays as they were.
		if (Utils.stringCompare(VideoList, refName) == false)
			return;

		int i;

		// vlistCount must not exceed 11 or the length of any input array, or the loop throws
		// ArrayIndexOutOfBoundsException; only the first 10 entries reach the screen.
		listCount = vlistCount;
		for (i = 0; i < vlistCount; i++) {
			// A marker anywhere in the name causes the last 4 chars to be cut from the shown name,
			// so the marker must be the suffix: "Rivers-Pro" is shown as "Rivers". startVideo
			// reads the marked name.
			markedName[i] = vlistName[i];
			videoName[i] = vlistName[i];
			if (vlistName[i].contains("-Pro") || vlistName[i].contains("-Fre")) {
				videoName[i] = vlistName[i].substring(0,
						vlistName[i].length() - 4);
			}

			// The link and the description are copied unchanged, at the same index as the title.
			ytubeLink[i] = vYoutubelink[i];
			desc[i] = vDescription[i];

			Log.v(LOG_TAG, "configureArraysForVideo : ..");
		}
	}

	// **********************************************************
	// Name : setImageIcon_and_Text
	// Description: set Image Icon
	// I/P parameters:
	// void
	// Return : Void
	// *************************************************************
	void setImageIcon_and_Text() {
		{
			// Passes VideoConfig's single playlist, and populateScreen then syncs row visibility
			// and text with the arrays.
			configureArraysForVideo(VideoConfig.VBUNDLE_TITLE,
					VideoConfig.VIDEO_COUNT, VideoConfig.VTitle,
					VideoConfig.resVideo, VideoConfig.desVideo,
					R.drawable.icon_youtube);
			populateScreen();
		}
	}
}
