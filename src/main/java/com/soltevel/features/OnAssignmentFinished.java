/*
 * Callback fired once the configuration fields have been assigned.
 */
package com.soltevel.features;

public interface OnAssignmentFinished {
    void onAssigned(boolean b);
}
