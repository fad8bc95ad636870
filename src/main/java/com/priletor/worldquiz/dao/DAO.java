/*
 * Declares what each table accessor supplies: mapping between a cursor row and a model, its table
 * and key column names, and create, read, update, existence and delete operations by key.
 */
package com.priletor.worldquiz.dao;

import android.content.ContentValues;
import android.database.Cursor;

public interface DAO<T> {

    public T fromCursor(Cursor c);

    public ContentValues values(T object);

    public String getTableName();

    public String getPrimaryColumnName();

    public T findByPrimaryKey(Long id);

    public void create(T object);

    public void createOrUpdate(T object);

    /**
     * Unlike the other writes, this one takes the key and an extra hiddenUDID argument alongside
     * the object.
     */
    void updateWhereId(T object, String hiddenUDID, Long id);

    public void update(T object);

    public boolean exists(Long id);

    public void delete(Long id);
}
