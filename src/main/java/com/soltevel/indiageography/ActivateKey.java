package com.soltevel.indiageography;

import android.content.Context;

/**
 * Premium check: the app is premium only when its private premium file holds text.
 */
public class ActivateKey {

	public static final String PREMIUM_FILE = "premium.txt";

	public static void checkPremiumFile(Context context) {
		String sKey = Utils.readPrivateFile(context, PREMIUM_FILE);
		Options.mIsPremium = sKey != null && !sKey.isEmpty();
	}
}
