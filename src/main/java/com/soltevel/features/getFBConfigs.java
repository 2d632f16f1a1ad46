/*
 * Callback that receives the six configuration values read from the database.
 */
package com.soltevel.features;

public interface getFBConfigs {
    void onRecieved(String[] value);
}
