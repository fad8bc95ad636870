/*
 * One row of the data table, holding country name, capital, language, currency, continent,
 * embassy, a flag id and a single-name flag. Each column-name constant serves twice, as the SQLite
 * column in CREATE_TABLE and as the Gson @SerializedName key, so a JSON object whose keys match
 * the columns maps straight onto the fields. Accessors are plain get and set pairs with no checks.
 */
package com.priletor.worldquiz.models;

import com.google.gson.annotations.SerializedName;

public class DataModel implements Model {

    // constants for table creation
    public static final String TABLE_NAME = "data";
    /**
     * The _id column is generated by AUTOINCREMENT and has no matching field, so objects built
     * from JSON carry no row id.
     */
    public static final String ID = "_id";
    public static final String FLAG_ID = "flag_id";
    public static final String SINGLE_NAME = "single_name";
    public static final String COUNTRY = "country";
    public static final String CAPITAL = "capital";
    public static final String LANGUAGE = "language";
    public static final String CURRENCY = "currency";
    public static final String CONTINENT = "continent";
    /**
     * CREATE_TABLE uses IF NOT EXISTS, so running it on an installed database leaves an existing
     * table as it was. Editing these names or the column list does not change that table.
     * single_name is declared BOOLEAN, which SQLite gives numeric affinity rather than a type of
     * its own.
     */
    public static final String EMBASSY = "embassy";

    // create table statement
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COUNTRY + " TEXT,"
            + CAPITAL + " TEXT,"
            + LANGUAGE + " TEXT,"
            + CURRENCY + " TEXT,"
            + CONTINENT + " TEXT,"
            + FLAG_ID + " INTEGER,"
            + SINGLE_NAME + " BOOLEAN,"
            + EMBASSY + " TEXT" + ")";

    // column attributes
    @SerializedName(COUNTRY)
    private String country;
    @SerializedName(CAPITAL)
    private String capital;
    @SerializedName(LANGUAGE)
    private String language;
    @SerializedName(CURRENCY)
    private String currency;
    @SerializedName(CONTINENT)
    private String continent;
    /**
     * flagId and singleName are primitives, so when Gson reads an object missing these keys they
     * stay 0 and false, while missing text keys stay null.
     */
    @SerializedName(FLAG_ID)
    private int flagId;
    @SerializedName(SINGLE_NAME)
    private boolean singleName;
    @SerializedName(EMBASSY)
    private String embassy;

    public int getFlagId() {
        return flagId;
    }

    public boolean getSingleName() {
        return singleName;
    }

    public void setSingleName(boolean singleName) {
        this.singleName = singleName;
    }

    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }

    public String getCountry() {
        return country;
    }


    @Override
    public Long getId() {
        return null;
    }

    @Override
    public void setId(Long id) {

    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getContinent() {
        return continent;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public String getEmbassy() {
        return embassy;
    }

    public void setEmbassy(String embassy) {
        this.embassy = embassy;
    }
}
