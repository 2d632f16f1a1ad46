// Stand-in for Firebase Realtime Database, which no registry here serves: it reads a node
// through the database's REST form, <database url>/<path>.json.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {
	private final String url;

	private FirebaseDatabase(String url) {
		this.url = url;
	}

	public static FirebaseDatabase getInstance(FirebaseApp app) {
		return new FirebaseDatabase(app.getOptions().getDatabaseUrl());
	}

	public DatabaseReference getReference() {
		return new DatabaseReference(url, "");
	}
}
