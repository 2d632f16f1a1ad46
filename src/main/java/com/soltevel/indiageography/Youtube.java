/*
 * Activity that shows one YouTube video in an embedded player. The video ID travels through the
 * static thisVideoURL, so setVideoURL must be called before the activity starts; onCreate reads it
 * and hands it to playVideo. playVideo initializes the player view with a key joined from three
 * string resources. Once the player is ready, it cues the video so that it loads without starting
 * by itself.
 */
package com.soltevel.indiageography;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class Youtube extends YouTubeBaseActivity {

	public static String LOG_TAG = "Youtube";
	/**
	 * Static, so one value is shared by every instance and kept until it is replaced; it holds
	 * what cueVideo receives, a video ID.
	 */
	public static String thisVideoURL = "";

	public static void setVideoURL(String videoId) {
		thisVideoURL = videoId;
	}

	// **********************************************************
	// Name : onCreate
	// Description: on create
	// I/P parameters:
	// savedInstanceState
	// Return : Void
	// *************************************************************
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.youtube);

		// play video
		YouTubePlayerView playerView = findViewById(R.id.youtubePlayerView);
		// Uses whatever ID was last set, or the field's initial value if setVideoURL was never
		// called.
		playVideo(thisVideoURL, playerView);

		// Advertisement
		{
			boolean freeApp = true;

			if (Options.mIsPremium) {
				freeApp = false;
			}

			if (freeApp) {
				new AdRequest.Builder().build();
			}

		}

		Log.v(LOG_TAG, "Youtube: onCreate");
	}

	// **********************************************************
	// Name : onDestroy
	// Description: on Destroy
	// I/P parameters:
	// void
	// Return : Void
	// *************************************************************

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// *************************************************************************
	// Name : playVideo
	// Description: play Video
	//
	// I/P parameters:
	// String
	// videoId
	// YouTubePlayerView
	// playerView
	//
	// Return : Void
	// ************************************************************************
	public void playVideo(final String videoId, YouTubePlayerView playerView) {
		// The key is the three resource strings joined in order. Initialization runs
		// asynchronously and reports back through the listener.
		playerView.initialize(
				getResources().getString(R.string.YOUTUBE_API_KEY1)
						+ getResources().getString(R.string.YOUTUBE_API_KEY2)
						+ getResources().getString(R.string.YOUTUBE_API_KEY3),
				new YouTubePlayer.OnInitializedListener() {
					@Override
					public void onInitializationSuccess(
							YouTubePlayer.Provider provider,
							YouTubePlayer player, boolean wasRestored) {

						// cueVideo loads the video and its thumbnail but waits for the user to
						// press play.
						player.cueVideo(videoId);

						Log.v(LOG_TAG, "Youtube: Playvideo called");
					}

					@Override
					public void onInitializationFailure(
							YouTubePlayer.Provider provider,
							YouTubeInitializationResult error) {

						// A failure is only logged, and the view is left without a video.
						Log.e(LOG_TAG, "Youtube: Playvideo - INIT Failure " + error);
					}
				});
	}

}
