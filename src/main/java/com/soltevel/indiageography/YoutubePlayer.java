package com.soltevel.indiageography;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

public class YoutubePlayer {
	public static String LOG_TAG = "YoutubePlayer";

	/**
	 * videoId is a YouTube video ID. ACTION_VIEW lets the system choose a handler for the watch
	 * URL.
	 */
	public static void watch(Context context, String videoId) {
		// check for Internet Connectivity

		if (!Utils.isNetwork(context)) {
			Utils.showMsgInternet(context, Utils.MSG_INTERNET);
			return;
		}

		Log.v(LOG_TAG, "YoutubePlayer about to play .. "
				+ Uri.parse("https://www.youtube.com/watch?v=" + videoId));

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("https://www.youtube.com/watch?v=" + videoId));
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			Toast
					.makeText(
							context,
							"Youtube Player is neither installed nor compatible. Please have latest Youtube app and try again",
							Toast.LENGTH_LONG).show();
		}

	}

}
