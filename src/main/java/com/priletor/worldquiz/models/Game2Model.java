/*
 * One row of the game_2 table, pairing a level and a flag id with four boolean flags named for
 * country, capital, language and currency. Column-name constants double as Gson @SerializedName
 * keys, so JSON keys and table columns share one spelling. flag_id is the same column name
 * DataModel uses. Accessors copy values in and out without checks.
 */
package com.priletor.worldquiz.models;

import com.google.gson.annotations.SerializedName;

public class Game2Model implements Model {

    public static final String TABLE_NAME = "game_2";
    public static final String ID = "_id";
    public static final String LEVEL = "level";
    public static final String FLAG_ID = "flag_id";
    public static final String COUNTRY_STATUS = "country_status";
    public static final String CAPITAL_STATUS = "capital_status";
    public static final String LANGUAGE_STATUS = "language_status";
    public static final String CURRENCY_STATUS = "currency_status";

    /**
     * The four status columns are declared BOOLEAN, which SQLite gives numeric affinity rather
     * than a separate type. IF NOT EXISTS means an installed table keeps its old columns if this
     * list changes.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + LEVEL + " INTEGER,"
            + FLAG_ID + " INTEGER,"
            + COUNTRY_STATUS + " BOOLEAN,"
            + CAPITAL_STATUS + " BOOLEAN,"
            + LANGUAGE_STATUS + " BOOLEAN,"
            + CURRENCY_STATUS + " BOOLEAN" + ")";


    @SerializedName(LEVEL)
    private int level;
    @SerializedName(FLAG_ID)
    private int flagId;
    /**
     * These flags are primitives, so a new object starts with all four false and Gson leaves any
     * absent key false.
     */
    @SerializedName(COUNTRY_STATUS)
    private boolean countryStatus;
    @SerializedName(CAPITAL_STATUS)
    private boolean capitalStatus ;
    @SerializedName(LANGUAGE_STATUS)
    private boolean languageStatus ;
    @SerializedName(CURRENCY_STATUS)
    private boolean currencyStatus;

    public int getFlagId() {
        return flagId;
    }

    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }

    @Override
    public Long getId() {
        return null;
    }

    @Override
    public void setId(Long id) {

    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean getCountryStatus() {
        return countryStatus;
    }

    public void setCountryStatus(boolean countryStatus) {
        this.countryStatus = countryStatus;
    }

    public boolean getCapitalStatus() {
        return capitalStatus;
    }

    public void setCapitalStatus(boolean capitalStatus) {
        this.capitalStatus = capitalStatus;
    }

    public boolean getLanguageStatus() {
        return languageStatus;
    }

    public void setLanguageStatus(boolean languageStatus) {
        this.languageStatus = languageStatus;
    }

    public boolean getCurrencyStatus() {
        return currencyStatus;
    }

    public void setCurrencyStatus(boolean currencyStatus) {
        this.currencyStatus = currencyStatus;
    }
}
