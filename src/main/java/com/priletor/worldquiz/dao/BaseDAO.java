/*
 * Gives each table DAO its reads and writes on one SQLiteDatabase. The subclass's fromCursor turns
 * each row into an object, and values(object) supplies the columns for every write. Lookups by key
 * go through findByCol, and updates by key go through updateWhereCol. Delete builds its own WHERE
 * clause. Every cursor opened here is closed in a finally block once it has been read.
 */
package com.priletor.worldquiz.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.priletor.worldquiz.models.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Common queries for one table; the subclass names the table and its key column and maps rows
 * through fromCursor and values. Every value goes into SQL as a parameter.
 */
public abstract class BaseDAO<T extends Model> implements DAO<T> {

    /**
     * The database comes from the caller; this class never opens or closes it.
     */
    protected Context context;
    protected SQLiteDatabase db;

    public BaseDAO(Context ctx, SQLiteDatabase db) {
        this.context = ctx;
        this.db = db;
    }

    public boolean isNotEmpty() {
        // COUNT(*) yields exactly one row, so the result is true for a table with one or more rows
        // and false for an empty one.
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + getTableName(), null);
        try {
            return c.moveToFirst() && c.getInt(0) > 0;
        } finally {
            c.close();
        }
    }

    public List<T> findAll() {
        return list(db.query(getTableName(), null, null, null, null, null, getPrimaryColumnName()));
    }

    /**
     * One row for each distinct value of the column.
     */
    public List<T> findAllGroupBy(String column) {
        // The column becomes the GROUP BY; SQLite chooses which row of each group supplies the
        // other columns, and the groups are then ordered by the primary column.
        return list(db.query(getTableName(), null, null, null, column, null, getPrimaryColumnName()));
    }

    /**
     * The first row whose column holds the value, or null when there is none.
     */
    public T findByCol(String column, String value) {
        // Ordering by the primary column with limit "1" makes the result the match with the lowest
        // key.
        Cursor c = db.query(getTableName(), null, column + " = ?", new String[]{value}, null, null,
                getPrimaryColumnName(), "1");
        try {
            return c.moveToFirst() ? fromCursor(c) : null;
        } finally {
            c.close();
        }
    }

    /**
     * The number is bound as its decimal text, e.g. 3L as "3".
     */
    public T findByCol(String column, long value) {
        return findByCol(column, String.valueOf(value));
    }

    /**
     * Writes all columns from values(object) into every matching row; when nothing matches,
     * nothing changes and no error is raised.
     */
    public void updateWhereCol(T object, String column, String value) {
        db.update(getTableName(), values(object), column + " = ?", new String[]{value});
    }

    @Override
    public T findByPrimaryKey(Long id) {
        return findByCol(getPrimaryColumnName(), id);
    }

    @Override
    public void create(T object) {
        db.insert(getTableName(), null, values(object));
    }

    @Override
    public void createOrUpdate(T object) {
        // CONFLICT_REPLACE deletes the clashing row and inserts this one, so columns missing from
        // values() take their defaults rather than keeping old data.
        db.insertWithOnConflict(getTableName(), null, values(object), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void updateWhereId(T object, String hiddenUDID, Long id) {
        updateWhereCol(object, getPrimaryColumnName(), String.valueOf(id));
    }

    @Override
    public void update(T object) {
        updateWhereId(object, null, object.getId());
    }

    @Override
    public boolean exists(Long id) {
        return findByPrimaryKey(id) != null;
    }

    @Override
    public void delete(Long id) {
        // A key with no row deletes nothing.
        db.delete(getTableName(), getPrimaryColumnName() + " = ?", new String[]{String.valueOf(id)});
    }

    private List<T> list(Cursor c) {
        List<T> result = new ArrayList<T>();
        try {
            // Starts before the first row, so an empty cursor gives an empty list; the cursor is
            // closed even when fromCursor throws.
            while (c.moveToNext()) {
                result.add(fromCursor(c));
            }
        } finally {
            c.close();
        }
        return result;
    }
}
