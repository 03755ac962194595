/*
 * Base for SQLite table wrappers: subclasses give the table name and open helper, and shared
 * methods delete rows by key column or clear the table.
 */
package ru.brisarex.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class BaseTable {

    public abstract String getTableName();

    public abstract SQLiteOpenHelper getDbHelper();

    /**
     * Binds the id as a query argument and discards the deleted-row count.
     */
    void deleteById(SQLiteDatabase db, String id, String keyName) {
        db.delete(getTableName(), keyName + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Returns the number of deleted rows; the id is pasted into the clause, so a null id matches
     * no rows.
     */
    int deleteById(SQLiteDatabase db, Long id, String keyName) {
        return db.delete(getTableName(), keyName + " = " + id, null);
    }

    /**
     * Throws IllegalArgumentException when the cursor has no such column.
     */
    public static String getString(Cursor c, String columnName) {
        return c.getString(c.getColumnIndexOrThrow(columnName));
    }

    /**
     * Opens a writable database on every call and removes every row.
     */
    public void deleteAll() {
        SQLiteDatabase db = getDbHelper().getWritableDatabase();
        db.delete(getTableName(), null, null);
    }
}
