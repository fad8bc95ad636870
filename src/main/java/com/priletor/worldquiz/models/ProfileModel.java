/*
 * Holds one player's profile with plain getters and setters that store values as given. The class
 * keeps no id: getId gives null and setId ignores its argument, and the tests look the row up by
 * its "username" column.
 */
package com.priletor.worldquiz.models;

/**
 * One row of the "profile" table: the player's name, photo (Base64 PNG), coins and answer totals.
 */
public class ProfileModel implements Model {

    private String userName;
    private String photo;
    private int coins;
    /**
     * These count across all games: Game1Test sees coinsDeducted go from 20 to 40 and wrongAns
     * from 10 to 20 after a second session.
     */
    private int coinsAdded;
    private int coinsDeducted;
    private int rightAns;
    private int wrongAns;

    @Override
    public Long getId() {
        return null;
    }

    @Override
    public void setId(Long id) {

    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getCoinsAdded() {
        return coinsAdded;
    }

    public void setCoinsAdded(int coinsAdded) {
        this.coinsAdded = coinsAdded;
    }

    public int getCoinsDeducted() {
        return coinsDeducted;
    }

    public void setCoinsDeducted(int coinsDeducted) {
        this.coinsDeducted = coinsDeducted;
    }

    public int getRightAns() {
        return rightAns;
    }

    public void setRightAns(int rightAns) {
        this.rightAns = rightAns;
    }

    public int getWrongAns() {
        return wrongAns;
    }

    public void setWrongAns(int wrongAns) {
        this.wrongAns = wrongAns;
    }
}
