/*
 * Static helpers used across the app's screens. They read and write text in app-private storage,
 * raw resources or plain file paths, compare strings, launch or detect other installed apps, check
 * connectivity, show a one-button notice dialog, read the country from telephony and report the
 * premium flag. Apart from constants the class holds no state, so its methods can be called in any
 * order. The MSG_ codes select the dialog text in showMsgInternet, and the video screens call
 * isNetwork together with showMsgInternet before opening a video.
 */
package com.soltevel.indiageography;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Locale;

public class Utils {

	/**
	 * Tag passed to every Log call in this class.
	 */
	public static final String LOG_TAG = "Utils";

	/**
	 * Codes for showMsgInternet: MSG_INTERNET, and any value not listed here, gives the default
	 * no-connection text; MSG_RESUME_QUIZ replaces only the message; MSG_PRO replaces both title
	 * and message.
	 */
	public static final int MSG_INTERNET = 1;
	public static final int MSG_RESUME_QUIZ = 2;
	public static final int MSG_PRO = 3;

	/**
	 * Has three outcomes: null when either argument is null; an empty string when the private file
	 * does not exist or reading throws; otherwise the text with every line ended by a newline, so
	 * "a\r\nb" comes back as "a\nb\n".
	 */
	public static String readPrivateFile(Context context, String resFilename) {
		String sfileContent = "";

		if (resFilename == null || context == null)
			return null;

		// The file is resolved in the app's private files directory and checked first, so a
		// missing file yields an empty string rather than an exception.
		File inputFile = context.getFileStreamPath(resFilename);
		if (!inputFile.exists())
			return sfileContent;

		try {
			FileInputStream fIn = context.getApplicationContext()
					.openFileInput(resFilename);
			InputStreamReader isr = new InputStreamReader(fIn);
			BufferedReader br = new BufferedReader(isr);
			StringBuffer txtData = new StringBuffer();
			String line;

			// readLine strips each line terminator, and the loop appends a plain newline in its
			// place.
			while ((line = br.readLine()) != null) {
				txtData.append(line + "\n");
			}
			br.close();
			isr.close();
			fIn.close();

			return txtData.toString();

		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}

	}

	/**
	 * Writes str to the private file, replacing any earlier content because MODE_PRIVATE truncates
	 * it; the result is false only when an IOException is thrown, and that exception is logged.
	 */
	public static boolean savePrivateFile(Context context, String resFilename,
			String str) {
		boolean bStatus = true;

		try {
			FileOutputStream fOut = context.getApplicationContext()
					.openFileOutput(resFilename, Context.MODE_PRIVATE);
			// No charset is given, so the platform default encoding is used.
			OutputStreamWriter osw = new OutputStreamWriter(fOut);
			osw.write(str);
			osw.flush();
			osw.close();
			fOut.close();

		} catch (IOException e) {
			e.printStackTrace();
			Log.w(LOG_TAG, "savePrivateFile: Problem saving " + resFilename);
			bStatus = false;
		}

		return bStatus;
	}

	/**
	 * Looks up a raw resource by its name without extension. getIdentifier returns 0 for an
	 * unknown name, so openRawResource then throws NotFoundException and the method returns null.
	 */
	public static String readTxtFromResource(Context context, String resource) {
		final int fileResID = context.getResources().getIdentifier(resource,
				"raw", context.getPackageName());

		InputStream in_s;

		try {
			in_s = context.getResources().openRawResource(fileResID);

		} catch (Resources.NotFoundException e) {
			Log.e(LOG_TAG, "readTxtFromResource : File not found" + resource);
			return null;
		}

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int i;
		// Copies one byte at a time until read returns -1; if an IOException is thrown midway, the
		// bytes read so far are still returned.
		try {
			i = in_s.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = in_s.read();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			in_s.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Bytes are decoded with the platform default charset.
		return byteArrayOutputStream.toString();
	}

	/**
	 * Returns null when the file can't be opened or read. Each line gets a newline and one more is
	 * added at the end, so a file with lines "a" and "b" yields "a\nb\n\n".
	 */
	public static String readFromFile(String path) {
		StringBuilder text = new StringBuilder();

		File file = new File(path);
		BufferedReader br = null;

		try {
			br = new BufferedReader(new FileReader(file));
			String line;

			while ((line = br.readLine()) != null) {
				text.append(line);
				text.append('\n');
			}
			text.append('\n');
			br.close();

		} catch (IOException e) {
			Log.e(LOG_TAG, "readFromFile(" + path
					+ ") got IO Exception! - Failed");
			return null;
		}
		return text.toString();
	}

	/**
	 * createNewFile makes the file if it is absent; FileOutputStream then truncates any existing
	 * content, and buffer is written followed by one newline. Any exception inside the try gives
	 * false.
	 */
	public static boolean writeToFile(String path, String buffer) {
		boolean bStatus = false;

		File file = new File(path);
		try {
			file.createNewFile();
			FileOutputStream fOut = new FileOutputStream(file);
			OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
			myOutWriter.write(buffer + "\n");
			myOutWriter.flush();
			myOutWriter.close();
			fOut.close();
			bStatus = true;
		} catch (Exception e) {
			e.printStackTrace();
			bStatus = false;
		}

		return bStatus;
	}

	// Function for String Comparision
	public static boolean stringCompare(String str1, String str2) {
		// Exact, case-sensitive comparison: "Map" against "map" is false, and a null on either
		// side, even on both, also gives false.
		if ((str1 == null) || (str2 == null)) {
			return false;
		}

		char[] char_1 = str1.toCharArray();
		char[] char_2 = str2.toCharArray();

		// A length mismatch ends the check before any characters are compared.
		if (char_1.length != char_2.length) {
			return false;
		}

		for (int x = 0; x < char_1.length; x++) {
			if (char_1[x] != char_2[x])
				return false;
		}

		return true;
	}

	/**
	 * True when a raw resource with this name exists; the stream is opened and closed at once, and
	 * only NotFoundException counts as absent.
	 */
	public static boolean isRawFileAvailable(Context context, String filename) {
		// 1. check File exist or not
		final int fileResID = context.getResources().getIdentifier(filename,
				"raw", context.getPackageName());
		InputStream in_s = null;

		try {
			in_s = context.getResources().openRawResource(fileResID);
			in_s.close();
		} catch (Resources.NotFoundException e) {
			return false;
		} catch (IOException e) {
			// Only closing failed; the resource was found.
		}
		return true;
	}

	/**
	 * Starts another app through its launcher intent and returns false when the package offers
	 * none. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it, and setFlags replaces any
	 * flags the intent already had.
	 */
	public static boolean openApp(Context context, String packageName) {
		PackageManager manager = context.getPackageManager();
		Intent i = manager.getLaunchIntentForPackage(packageName);
		if (i == null) {
			return false;
		}
		i.addCategory(Intent.CATEGORY_LAUNCHER);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
		return true;
	}

	/**
	 * A NameNotFoundException from getPackageInfo is the only sign of absence; the returned info
	 * itself is not used.
	 */
	public static boolean isAppInstalled(PackageManager packageManager,
			String packageName) {
		boolean is_installed;

		try {
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			is_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			is_installed = false;
		}
		return is_installed;
	}

	/**
	 * Returns a boxed Boolean that is never null. On API 23 and later the active network counts
	 * only if it reports Wi-Fi, cellular or Ethernet transport, so any other transport gives
	 * false; older versions rely on NetworkInfo.isConnected.
	 */
	public static Boolean isNetwork(Context context) {
		Boolean bStatus = false;
		// Check Internet Connection
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Network network = manager.getActiveNetwork();
			if (network == null) {
				return false;
			} else {
				NetworkCapabilities networkCapabilities = manager
						.getNetworkCapabilities(network);
				if (networkCapabilities != null
						&& (networkCapabilities
								.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
								|| networkCapabilities
										.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities
								.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
					bStatus = true;
				}
			}
		} else {
			NetworkInfo info = manager.getActiveNetworkInfo();
			if (info == null || !info.isConnected()) {
				bStatus = false;
			} else {
				bStatus = true;
			}
		}

		return bStatus;
	}

	/**
	 * Shows a cancelable dialog whose single Ok button only dismisses it; context must be able to
	 * host a window, normally an Activity.
	 */
	public static void showMsgInternet(final Context context, int msgCode) {
		String title = context.getResources()
				.getString(R.string.InternetRequired);
		String msg = context.getResources().getString(
				R.string.MSG_ProWorksWithoutNet);
		if (msgCode == MSG_RESUME_QUIZ) {
			msg = context.getResources().getString(R.string.MSG_ProResume);
		} else if (msgCode == MSG_PRO) {
			title = context.getResources().getString(R.string.UpgradePro);
			msg = context.getResources().getString(R.string.MSG_ProStart);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);

		builder.setMessage(msg).setCancelable(true)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// do nothing
					}
				});
		builder.show();
	}

	/**
	 * Returns the user's country name based on their SIM ISO, or else the
	 * network ISO on non-CDMA devices, in the default locale's language. On
	 * failure returns null.
	 */
	public static String getUserCountry(Context context) {
		try {
			final TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			final String simCountry = tm.getSimCountryIso();

			// Only a two-letter ISO code is used. A Locale with an empty language and that country
			// lets getDisplayCountry name it in the default locale, for example "in" gives "India"
			// under English.
			if (simCountry != null && simCountry.length() == 2) {
				// SIM country code is available
				String countryCode = simCountry.toLowerCase(Locale.US);
				Locale loc = new Locale("", countryCode);
				return loc.getDisplayCountry();

			} else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
				// Device is not CDMA and hence we can get network country code
				final String networkCountry = tm.getNetworkCountryIso();
				if (networkCountry != null && networkCountry.length() == 2) {
					// network country code is available
					String countryCode = networkCountry.toLowerCase(Locale.US);
					Locale loc = new Locale("", countryCode);
					return loc.getDisplayCountry();

				}
			}
		}

		catch (Exception e) {
		}
		// Reached when neither code is usable, when a CDMA phone has no SIM code, or after any
		// exception, which is swallowed.
		return null;
	}

	/**
	 * Calls ActivateKey.checkPremiumFile and then returns whatever Options.mIsPremium holds after
	 * that call.
	 */
	public static boolean isPRO(Context context) {

		ActivateKey.checkPremiumFile(context);
		if (Options.mIsPremium)
			return true;
		else
			return false;
	}

}
