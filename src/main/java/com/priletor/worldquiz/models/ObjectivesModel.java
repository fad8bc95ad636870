/*
 * One row of the objectives table: an obj_id, a name, an integer condition and a boolean status.
 * Its column constants serve both as SQLite columns in CREATE_TABLE and as Gson keys for the
 * fields.
 */
package com.priletor.worldquiz.models;

import com.google.gson.annotations.SerializedName;

public class ObjectivesModel implements Model {

    public static final String TABLE_NAME = "objectives";
    public static final String ID = "_id";
    public static final String OBJ_ID = "obj_id";
    public static final String NAME = "name";
    public static final String CONDITION = "condition";
    public static final String STATUS = "status";

    /**
     * status is the only column with a default, so an insert that omits it stores 0. IF NOT EXISTS
     * keeps an already created table as it was.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + OBJ_ID + " INTEGER,"
            + NAME + " TEXT,"
            + CONDITION + " INTEGER,"
            + STATUS + " BOOLEAN DEFAULT 0" + ")";


    /**
     * obj_id is a column separate from the autoincrement _id, which has no field here, so objects
     * carry only obj_id.
     */
    @SerializedName(OBJ_ID)
    private int objId;

    @SerializedName(NAME)
    private String name;

    @SerializedName(CONDITION)
    private int condition;

    @SerializedName(STATUS)
    private boolean status;

    public int getCondition() {
        return condition;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }


    @Override
    public Long getId() {
        return null;
    }

    @Override
    public void setId(Long id) {

    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
