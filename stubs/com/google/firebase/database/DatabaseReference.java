// Stand-in for Firebase Realtime Database: a node's path, read once from <url>/<path>.json on a
// worker thread; the listener is called on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
	private final String url;
	private final String path;

	DatabaseReference(String url, String path) {
		this.url = url;
		this.path = path;
	}

	public DatabaseReference child(String name) {
		// No check of the name here, whereas real Firebase throws DatabaseException for paths
		// holding '.', '#', '$', '[' or ']'; here such names go straight into the URL.
		return new DatabaseReference(url, path + "/" + name);
	}

	public ValueEventListener addValueEventListener(final ValueEventListener listener) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try (InputStream in = new URL(url + path + ".json").openStream()) {
				Object value = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
						.create().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Object.class);
				DataSnapshot snapshot = new DataSnapshot(value);
				main.post(() -> listener.onDataChange(snapshot));
			} catch (Exception e) {
				// Any failure, including a network error, reaches onCancelled in this stub,
				// whereas the real SDK keeps waiting while offline and cancels only when the
				// server refuses the read, for example by its security rules.
				main.post(() -> listener.onCancelled(new DatabaseError(e.toString())));
			}
		}).start();
		return listener;
	}
}
