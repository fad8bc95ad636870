/*
 * One row of the game_1 table: a level number with integer condition, cra and right_ans values and
 * a boolean status. Each column-name constant is both the SQLite column in CREATE_TABLE and the
 * Gson key for its field. Renaming one therefore changes the schema and the JSON mapping together.
 */
package com.priletor.worldquiz.models;

import com.google.gson.annotations.SerializedName;

public class Game1Model implements Model {

    public static final String TABLE_NAME = "game_1";
    public static final String ID = "_id";
    public static final String LEVEL = "level";
    public static final String CONDITION = "condition";
    public static final String CRA = "cra";
    public static final String STATUS = "status";
    public static final String RIGHT_ANS = "right_ans";

    /**
     * status is declared BOOLEAN, which SQLite stores with numeric affinity. IF NOT EXISTS leaves
     * an existing game_1 table unchanged when this definition is edited.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + LEVEL + " INTEGER,"
            + CONDITION + " INTEGER,"
            + CRA + " INTEGER,"
            + STATUS + " BOOLEAN,"
            + RIGHT_ANS + " INTEGER" + ")";

    /**
     * All five fields are primitives, so a JSON key that is absent leaves its field at 0 or false.
     */
    @SerializedName(LEVEL)
    private int level;
    @SerializedName(CONDITION)
    private int condition;
    @SerializedName(CRA)
    private int cra;
    @SerializedName(STATUS)
    private boolean status;
    @SerializedName(RIGHT_ANS)
    private int rightAns;

    public int getRightAns() {
        return rightAns;
    }

    public void setRightAns(int rightAns) {
        this.rightAns = rightAns;
    }

    public int getCra() {
        return cra;
    }

    public void setCra(int cra) {
        this.cra = cra;
    }


    public int getLevel() {
        return level;
    }

    @Override
    public Long getId() {
        return null;
    }

    @Override
    public void setId(Long id) {

    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }


}
