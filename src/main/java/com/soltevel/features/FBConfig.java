package com.soltevel.features;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads six config values from the "INDGEO" node and publishes them in static fields shared by all
 * callers; they stay null until the first read arrives.
 */
public class FBConfig {
    public static String AD_INTERVAL;
    public static String FIRST_PAGE_BANNER;
    public static String PRO_CODE;
    public static String PRO_UPGRADE_INR;
    public static String THEME;
    public static String UNLOCK_COINS_REQD;
    String LOG_TAG = "FBConfig";
    private Context context;

    public FBConfig(Context context, OnAssignmentFinished myCallback) {
        this.context = context;
        getAllConfigsFB(new getFBConfigs() {
            @Override
            public void onRecieved(String[] val) {
                Log.w(LOG_TAG, "FBConfig() ConfigVals: " + Arrays.toString(val));
                AD_INTERVAL = val[0];
                FIRST_PAGE_BANNER = val[1];
                PRO_CODE = val[2];
                PRO_UPGRADE_INR = val[3];
                THEME = val[4];
                UNLOCK_COINS_REQD = val[5];
                // Runs after all six fields are set, and again on every later change of the node,
                // not only once.
                myCallback.onAssigned(true);
            }
        });
    }

    private void getAllConfigsFB(final getFBConfigs fbConfigs) {
        // Get the databse reference
        FirebaseOptions options = new FirebaseOptions.Builder()
                .setApiKey(null)
                .setApplicationId(null)
                .setDatabaseUrl(null)
                .build();

        // An app name may be registered only once per process, so a second FBConfig fails here.
        FirebaseApp secondApp = FirebaseApp.initializeApp(context, options, "second app");
        FirebaseDatabase secondDatabase = FirebaseDatabase.getInstance(secondApp);


        DatabaseReference myRef = secondDatabase.getReference().child("INDGEO");

        // Read from the database
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                Log.v(LOG_TAG, "Retrieved value " + dataSnapshot.getValue());
                // A missing or deleted node has no value; the static fields keep their previous values.
                if (dataSnapshot.getValue() == null) return;
                Log.v(LOG_TAG, "The type of the value " + dataSnapshot.getValue().getClass().getSimpleName());
                // The node arrives as a map with no fixed order, so values are taken by position in
                // key order, the order of the six fields above.
                Object[] sorted = new TreeMap<>((Map<?, ?>) dataSnapshot.getValue()).values().toArray();
                String[] configValues = new String[6];
                for (int i = 0; i < configValues.length; i++) {
                    configValues[i] = String.valueOf(sorted[i]);
                }
                //Return value of values
                fbConfigs.onRecieved(configValues);
                Log.w(LOG_TAG, "getAllConfigsFB() ConfigVals: " + Arrays.toString(configValues));

            }

            // No values are delivered here, so onAssigned is not called and the static fields keep
            // their previous values.
            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.v(LOG_TAG, "Error: " + error);
            }
        });
}

}
