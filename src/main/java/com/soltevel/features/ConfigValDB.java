/*
 * Holds six configuration values as strings, filled from an array by position or left null by the
 * no-argument constructor, and exposes them only through getters.
 */
package com.soltevel.features;

public class ConfigValDB {
    private String AD_INTERVAL;
    private String FIRST_PAGE_BANNER;
    private String PRO_CODE;
    private String PRO_UPGRADE_INR;
    private String THEME;
    private String UNLOCK_COINS_REQD;

    public ConfigValDB() {

    }

    /**
     * The array needs at least six entries, read by index 0 through 5 in the same order FBConfig
     * assigns its static fields.
     */
    public ConfigValDB(String[] sValue) {
        this.AD_INTERVAL = sValue[0];
        this.FIRST_PAGE_BANNER = sValue[1];
        this.PRO_CODE = sValue[2];
        this.PRO_UPGRADE_INR = sValue[3];
        this.THEME = sValue[4];
        this.UNLOCK_COINS_REQD = sValue[5];
    }

    public String getAD_INTERVAL() {
        return AD_INTERVAL;
    }

    public String getFIRST_PAGE_BANNER() {
        return FIRST_PAGE_BANNER;
    }

    public String getPRO_CODE() {
        return PRO_CODE;
    }

    public String getPRO_UPGRADE_INR() {
        return PRO_UPGRADE_INR;
    }

    public String getTHEME() {
        return THEME;
    }

    public String getUNLOCK_COINS_REQD() {
        return UNLOCK_COINS_REQD;
    }
}
