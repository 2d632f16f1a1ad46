/*
 * Robolectric tests of Utils' static helpers: the premium check, private and plain files, raw
 * resources by name, opening installed apps, network type, the user's country and string
 * comparison. Each test sets device state through Robolectric's shadow services, then calls the
 * helper with the test application.
 */
package com.soltevel.indiageography;

import static android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH;
import static android.net.NetworkCapabilities.TRANSPORT_CELLULAR;
import static android.net.NetworkCapabilities.TRANSPORT_ETHERNET;
import static android.net.NetworkCapabilities.TRANSPORT_WIFI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void premiumOnlyWithPremiumFileText() {
		// No premium file, an empty one and one holding "key" give false, false and true, the same
		// rule as ActivateKey.checkPremiumFile.
		assertFalse(Utils.isPRO(app));
		Utils.savePrivateFile(app, ActivateKey.PREMIUM_FILE, "");
		assertFalse(Utils.isPRO(app));
		Utils.savePrivateFile(app, ActivateKey.PREMIUM_FILE, "key");
		assertTrue(Utils.isPRO(app));
	}

	@Test
	public void privateFileIsReplacedAndReadByLine() {
		// A missing private file reads as an empty string, while readFromFile below gives null for
		// a missing file.
		assertEquals("", Utils.readPrivateFile(app, "notes"));
		Utils.savePrivateFile(app, "notes", "old text\nold");
		Utils.savePrivateFile(app, "notes", "a\nb");
		// The second save replaced the first rather than appending, and each line read comes back
		// ending in a newline.
		assertEquals("a\nb\n", Utils.readPrivateFile(app, "notes"));
	}

	@Test
	public void fileGetsExtraNewlineWhenRead() {
		String path = new File(app.getFilesDir(), "data.txt").getPath();
		assertNull(Utils.readFromFile(path));
		assertTrue(Utils.writeToFile(path, "a\nb"));
		// Read back, a\nb gains two newlines here, one more than readPrivateFile adds.
		assertEquals("a\nb\n\n", Utils.readFromFile(path));
	}

	@Test
	public void rawResourcesAreFoundByName() {
		// The app ships no raw resource; the framework's "loaderror" page stands for one.
		Context framework = new ContextWrapper(app) {
			@Override
			public String getPackageName() {
				return "android";
			}
		};
		// Only the package name differs from the app context, and the lookup by name follows it to
		// the framework's page.
		assertTrue(Utils.readTxtFromResource(framework, "loaderror").contains("<html>"));
		assertTrue(Utils.isRawFileAvailable(framework, "loaderror"));
		assertNull(Utils.readTxtFromResource(app, "unknown"));
		assertFalse(Utils.isRawFileAvailable(app, "unknown"));
	}

	@Test
	public void otherAppOpensOnlyWhenInstalled() {
		assertTrue(Utils.openApp(app, app.getPackageName()));
		Intent launch = shadowOf(app).getNextStartedActivity();
		assertEquals(Options.class.getName(), launch.getComponent().getClassName());
		// The flags are exactly FLAG_ACTIVITY_NEW_TASK, which Android needs to start an activity
		// from a non-activity context such as the application.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, launch.getFlags());
		assertTrue(Utils.isAppInstalled(app.getPackageManager(), app.getPackageName()));

		assertFalse(Utils.openApp(app, "com.example.none"));
		assertFalse(Utils.isAppInstalled(app.getPackageManager(), "com.example.none"));
	}

	@Test
	public void networkCountsWifiCellularAndEthernetOnly() {
		ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
		for (int transport : new int[] { TRANSPORT_WIFI, TRANSPORT_CELLULAR, TRANSPORT_ETHERNET, TRANSPORT_BLUETOOTH }) {
			NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
			shadowOf(capabilities).addTransportType(transport);
			shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
			// One transport at a time on the active network: Wi-Fi, cellular and Ethernet count,
			// and Bluetooth alone does not.
			assertEquals(transport != TRANSPORT_BLUETOOTH, Utils.isNetwork(app));
		}
		shadowOf(manager).setDefaultNetworkActive(false);
		assertFalse(Utils.isNetwork(app));
	}

	@Test
	public void countryComesFromSimThenNetwork() {
		TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
		shadowOf(telephony).setSimCountryIso("in");
		shadowOf(telephony).setNetworkCountryIso("np");
		// The SIM code "in" wins over the network's "np" and comes back as the country's English
		// name; an empty SIM code falls back to the network.
		assertEquals("India", Utils.getUserCountry(app));
		shadowOf(telephony).setSimCountryIso("");
		assertEquals("Nepal", Utils.getUserCountry(app));
		// A CDMA phone's network code is not used.
		shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
		assertNull(Utils.getUserCountry(app));
	}

	@Test
	public void stringCompareNeedsTwoEqualStrings() {
		// False whenever either side is null, even both, and for strings of differing length or
		// content.
		assertFalse(Utils.stringCompare(null, null));
		assertFalse(Utils.stringCompare("abc", null));
		assertFalse(Utils.stringCompare("ab", "abc"));
		assertFalse(Utils.stringCompare("abc", "abd"));
		assertTrue(Utils.stringCompare("abc", "abc"));
	}
}
