/*
 * Each screen reached is built by start and printed by print, which walks the visible views and
 * then reports and clears the latest dialog and toast, so none is printed twice. For each tap
 * text, find searches the current screen depth-first for a shown TextView with exactly that text,
 * and tap clicks it and idles the main looper. run then reads the next intent the app started: an
 * explicit one into this package becomes the current activity, and any other is only reported
 * before the current screen is printed again.
 */
package com.soltevel.indiageography;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app on its host here, Robolectric, as Android does: the manifest's MAIN/LAUNCHER
 * activity, found through the package manager. Prints each screen, then taps the texts given,
 * comma-separated, in -Dtaps, following the activities of the app that a tap starts. Not part of
 * the test run: mvn -q test -Dtest=AppLauncher -Dtaps=Videos,"Rivers of India"
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void run() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// The resolved class name goes into the intent because start loads the activity class from
		// the intent's component.
		ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
		Activity activity = start(launcher.setClassName(info.packageName, info.name));
		String taps = System.getProperty("taps", "");
		// An empty property would split into one empty string and search for empty text, so it
		// gives no taps instead; -Dtaps=Videos,"Rivers of India" gives two.
		for (String text : taps.isEmpty() ? new String[0] : taps.split(",")) {
			System.out.println("\n> tap \"" + text + "\"");
			View view = find(activity.getWindow().getDecorView(), text);
			if (view == null) {
				System.out.println("(nothing shows that text)");
				continue;
			}
			tap(view);
			Intent sent = shadowOf(app).getNextStartedActivity();
			// An implicit intent, such as the watch link a video row sends, has no component, so
			// it falls to the else branch.
			if (sent != null && sent.getComponent() != null
					&& app.getPackageName().equals(sent.getComponent().getPackageName())) {
				activity = start(sent);
			} else {
				if (sent != null)
					System.out.println("[sent to another app] " + sent.getAction() + " " + sent.getData());
				print(activity);
			}
		}
	}

	private Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup takes the activity through create, start, resume and making it visible, so its
		// views report isShown as on a device.
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		print(activity);
		return activity;
	}

	private static void print(Activity activity) {
		System.out.println("[" + activity.getClass().getSimpleName() + "]");
		printViews(activity.getWindow().getDecorView());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("[dialog] " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
			dialog.dismiss();
		}
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
			ShadowToast.reset();
		}
	}

	private static void printViews(View view) {
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printViews(((ViewGroup) view).getChildAt(i));
	}

	private static View find(View view, String text) {
		// The first match in depth-first order wins, so where two views hold equal text only the
		// earlier one can be tapped.
		if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText()))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Clicks the nearest clickable view holding the given one, or the list row holding it. */
	private static void tap(View view) {
		for (View v = view; v != null; ) {
			ViewParent parent = v.getParent();
			// The list check comes before isClickable, so tapping a row fires the list's item
			// click listener rather than a click on the row itself.
			if (parent instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) parent;
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				break;
			}
			if (v.isClickable()) {
				v.performClick();
				break;
			}
			// At the root the parent is not a View, so the loop ends with nothing clicked.
			v = parent instanceof View ? (View) parent : null;
		}
		ShadowLooper.idleMainLooper();
	}
}
