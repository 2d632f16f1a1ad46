/*
 * Robolectric tests of the app's screens: each builds an activity with setup, clicks its views and
 * checks the intents it starts, the dialog or toast it shows and what its rows display. Tests
 * share the static Options.mIsPremium and VideoConfig.VTitle, so freeUser starts every test as a
 * free user with its own copy of the titles, and restoreTitles puts the original array back.
 */
package com.soltevel.indiageography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soltevel.features.BookMarkedList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final String[] titles = VideoConfig.VTitle;

	@Before
	public void freeUser() {
		Options.mIsPremium = false;
		// Tests write into VideoConfig.VTitle, such as VTitle[0] = "Rivers-Pro"; the clone keeps
		// those writes out of the shared array.
		VideoConfig.VTitle = titles.clone();
	}

	@After
	public void restoreTitles() {
		VideoConfig.VTitle = titles;
	}

	private VideoList videoList(String title) {
		Intent intent = new Intent(app, VideoList.class);
		if (title != null)
			intent.putExtra("Video", title);
		return Robolectric.buildActivity(VideoList.class, intent).setup().get();
	}

	private static View view(Activity activity, String id) {
		// Ids are looked up by name so that numbered ones, lVideo1 to lVideo10, can be built in
		// loops.
		return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	private static String text(Activity activity, String id) {
		return ((TextView) view(activity, id)).getText().toString();
	}

	private Intent started() {
		// Each call takes the next started intent not yet read, so null means the click started
		// nothing.
		return shadowOf(app).getNextStartedActivity();
	}

	private void assertDialog(int title, int message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(app.getString(title), shadowOf(dialog).getTitle().toString());
		assertEquals(app.getString(message), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void startChecksPremiumAndOpensVideosAndBookmarks() {
		// Set to true before the build, so the assertFalse below shows onCreate recomputing the
		// flag rather than keeping it.
		Options.mIsPremium = true;
		Options options = Robolectric.buildActivity(Options.class).setup().get();
		assertFalse(Options.mIsPremium);

		options.findViewById(R.id.bVideos).performClick();
		Intent videos = started();
		assertEquals(VideoList.class.getName(), videos.getComponent().getClassName());
		assertEquals(VideoConfig.VBUNDLE_TITLE, videos.getStringExtra("Video"));
		options.findViewById(R.id.bBookmarks).performClick();
		assertEquals(BookMarkedList.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void videoListShowsEightVideosTitleAndBanner() {
		VideoList list = videoList(VideoConfig.VBUNDLE_TITLE);
		for (int i = 0; i < 8; i++) {
			assertTrue(view(list, "lVideo" + (i + 1)).isShown());
			assertEquals(VideoConfig.VTitle[i], text(list, "tVideo" + (i + 1)));
			assertEquals(VideoConfig.desVideo[i], text(list, "tDescription" + (i + 1)));
		}
		assertEquals(View.INVISIBLE, view(list, "lVideo9").getVisibility());
		assertEquals(View.INVISIBLE, view(list, "lVideo10").getVisibility());
		assertEquals(VideoConfig.VBUNDLE_TITLE, text(list, "studentName"));
		assertTrue(list.findViewById(R.id.adView).isShown());

		Options.mIsPremium = true;
		// A premium user gets the advertising area removed with GONE instead of the banner.
		assertEquals(View.GONE, videoList(VideoConfig.VBUNDLE_TITLE).findViewById(R.id.ll_advertising).getVisibility());
	}

	@Test
	public void videoListHidesRowsOfOtherListsAndCutsMarkers() {
		// Both a missing extra and a title other than VBUNDLE_TITLE leave all ten rows invisible.
		for (String title : new String[] { null, "World Videos" }) {
			VideoList list = videoList(title);
			for (int i = 1; i <= 10; i++)
				assertEquals(View.INVISIBLE, view(list, "lVideo" + i).getVisibility());
		}
		// Shown titles lose a "-Pro" or "-Fre" ending: "Rivers-Pro" shows as "Rivers".
		VideoConfig.VTitle[0] = "Rivers-Pro";
		VideoConfig.VTitle[1] = "Lakes-Fre";
		VideoList list = videoList(VideoConfig.VBUNDLE_TITLE);
		assertEquals("Rivers", text(list, "tVideo1"));
		assertEquals("Lakes", text(list, "tVideo2"));
	}

	@Test
	public void tappingVideoOpensWatchUrlOrTellsWhy() {
		VideoList list = videoList(VideoConfig.VBUNDLE_TITLE);
		view(list, "lVideo3").performClick();
		Intent watch = started();
		assertEquals(Intent.ACTION_VIEW, watch.getAction());
		assertEquals("https://www.youtube.com/watch?v=" + VideoConfig.resVideo[2], watch.getDataString());

		// From here startActivity throws when nothing resolves the watch intent, so the click
		// gives the toast instead.
		shadowOf(app).checkActivities(true);
		view(list, "lVideo3").performClick();
		assertEquals("Youtube Player is neither installed nor compatible. Please have latest Youtube app and try again",
				ShadowToast.getTextOfLatestToast());

		// With no active network the same click shows the internet dialog instead.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
		view(list, "lVideo3").performClick();
		assertDialog(R.string.InternetRequired, R.string.MSG_ProWorksWithoutNet);
	}

	@Test
	public void proVideoNeedsPremium() {
		VideoConfig.VTitle[2] = "Rivers-Pro";
		VideoList list = videoList(VideoConfig.VBUNDLE_TITLE);
		// A Pro title tapped by a free user shows the upgrade dialog and starts nothing.
		view(list, "lVideo3").performClick();
		assertDialog(R.string.UpgradePro, R.string.MSG_ProStart);
		assertNull(started());

		Options.mIsPremium = true;
		// The flag is read at click time, so the list built before the change now opens the video.
		view(list, "lVideo3").performClick();
		assertEquals("https://www.youtube.com/watch?v=" + VideoConfig.resVideo[2], started().getDataString());
	}

	@Test
	public void embeddedPlayerCuesTheSetVideo() {
		Youtube.setVideoURL("5Ts0rLh1AX4");
		Youtube youtube = Robolectric.buildActivity(Youtube.class).setup().get();
		// The player view here shows the cued id as its text, so this checks that the id set
		// before the build reached cueVideo.
		assertEquals("5Ts0rLh1AX4", text(youtube, "youtubePlayerView"));
	}

	@Test
	public void bookmarksListStoredEntriesAndOpenTheirPage() {
		BookMarkedList empty = Robolectric.buildActivity(BookMarkedList.class).setup().get();
		assertEquals(0, ((ListView) empty.findViewById(R.id.lBookmark)).getAdapter().getCount());

		// Bookmarks are a JSON array of strings; as the asserts show, "y##Monsoon##30" gives title
		// "Monsoon" and page "30".
		app.getSharedPreferences("bookmark", Context.MODE_PRIVATE).edit()
				.putString("bookmarks", "[\"x##Rivers##12\",\"y##Monsoon##30\"]").commit();
		BookMarkedList bookmarks = Robolectric.buildActivity(BookMarkedList.class).setup().get();
		ListView list = bookmarks.findViewById(R.id.lBookmark);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Monsoon", ((TextView) row.findViewById(R.id.tBMTitle)).getText().toString());
		assertEquals("30", ((TextView) row.findViewById(R.id.tBMPage)).getText().toString());

		// An item click on the second row opens StudyPage with that row's page in "page_no".
		list.performItemClick(row, 1, 1);
		Intent page = started();
		assertEquals(StudyPage.class.getName(), page.getComponent().getClassName());
		assertEquals("30", page.getStringExtra("page_no"));
	}

	@Test
	public void studyPageShowsItsPage() {
		Intent intent = new Intent(app, StudyPage.class).putExtra("toview", "bookmark").putExtra("page_no", "12");
		StudyPage page = Robolectric.buildActivity(StudyPage.class, intent).setup().get();
		assertEquals(app.getString(R.string.Page, "12"), text(page, "tPage"));
	}

	@Test
	public void messagesShowTitleAndTextOfTheirCode() {
		Options options = Robolectric.buildActivity(Options.class).setup().get();
		Utils.showMsgInternet(options, Utils.MSG_INTERNET);
		assertDialog(R.string.InternetRequired, R.string.MSG_ProWorksWithoutNet);
		Utils.showMsgInternet(options, Utils.MSG_RESUME_QUIZ);
		assertDialog(R.string.InternetRequired, R.string.MSG_ProResume);
		Utils.showMsgInternet(options, Utils.MSG_PRO);
		assertDialog(R.string.UpgradePro, R.string.MSG_ProStart);
	}
}
