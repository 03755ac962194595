/*
 * Stores, changes and reads rows of the `favorite` table through Room. Writes take a FavoriteItem
 * and go through three entity adapters built once in the constructor: insert, delete by `dbId`,
 * and a full-row update. A fourth shared statement deletes rows by the `id` column. Reads return
 * BarMenuItem objects filled column by column from a cursor, either as a one-off list or as an
 * RxJava Flowable that re-runs its query whenever Room reports a change to `favorite`.
 * ImgPreviewConverter and StringListConverter turn `imgBig` and `photos` into strings on the way
 * in and back into objects on the way out.
 */
package ru.quaretia.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.quaretia.db.converters.ImgPreviewConverter;
import ru.quaretia.db.converters.StringListConverter;
import ru.quaretia.model.BarMenuItem;
import ru.quaretia.model.FavoriteItem;

/**
 * Every method uses the single RoomDatabase held in `__db`. Each write method opens and ends its
 * own transaction, so a caller's surrounding transaction, if any, nests it rather than being
 * replaced.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteItemDao_Impl implements FavoriteItemDao {
  // Database every statement and query runs against. The adapters and the shared statement below
  // are built on it, so they stay tied to this database for the life of the DAO.
  private final RoomDatabase __db;

  // Adapter for insert(). It owns the INSERT SQL and the binding of all 18 columns from a
  // FavoriteItem.
  private final EntityInsertionAdapter<FavoriteItem> __insertionAdapterOfFavoriteItem;

  // Adapter for delete(). It binds only `dbId`, so the other fields of the passed item do not
  // affect which row is removed.
  private final EntityDeletionOrUpdateAdapter<FavoriteItem> __deletionAdapterOfFavoriteItem;

  // Adapter for update(). It rewrites all 18 columns of the row whose `dbId` matches the item's
  // current `dbId`.
  private final EntityDeletionOrUpdateAdapter<FavoriteItem> __updateAdapterOfFavoriteItem;

  // Reusable compiled statement for deleteById(). Callers must acquire it, bind, execute, and
  // release it, in that order.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Builds all four write statements up front so each write method only binds values and runs
  // them. The SQL strings are not compiled here; each adapter compiles its query when it is first
  // used.
  public FavoriteItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteItem = new EntityInsertionAdapter<FavoriteItem>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets the parameter positions 1 to 18 that bind() fills. Adding or
        // moving a column means changing both lists together. OR ABORT makes a constraint conflict
        // throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `favorite` (`dbId`,`id`,`imgBig`,`photos`,`title`,`sort`,`description`,`weight`,`cost`,`sectionTitle`,`sectionName`,`sectionId`,`isModificator`,`externalId`,`label_path`,`ordersCount`,`arguments`,`mods`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills parameters in the column order of the INSERT. Every nullable getter is checked
      // first, and a null is bound as SQL NULL rather than passed to bindString or bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteItem value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        final String _tmp;
        // The preview object is stored as text. The converter's result, not the original object,
        // decides between NULL and a string, so a converter that returns null for some input also
        // stores NULL.
        _tmp = ImgPreviewConverter.toString(value.getImgBig());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        // The photos list is stored as one string produced by StringListConverter. getAll() and
        // the other readers turn it back with stringToNestedData.
        _tmp_1 = StringListConverter.nestedDataToString(value.getPhotos());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getSort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSort());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWeight());
        }
        if (value.getCost() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCost());
        }
        if (value.getSectionTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSectionTitle());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSectionName());
        }
        if (value.getSectionId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSectionId());
        }
        final int _tmp_2;
        // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and false
        // binds 0. The readers treat any non-zero value as true.
        _tmp_2 = value.isModificator() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getExternalId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExternalId());
        }
        if (value.getLabelPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLabelPath());
        }
        // ordersCount is bound directly with no null check, so the getter yields a primitive value
        // and the column always gets a number.
        stmt.bindLong(16, value.getOrdersCount());
        if (value.getArguments() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getArguments());
        }
        if (value.getMods() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMods());
        }
      }
    };
    // Deletes match on `dbId` alone. An item whose `dbId` is null binds NULL, and `dbId = NULL` is
    // never true in SQL, so such an item deletes no row.
    this.__deletionAdapterOfFavoriteItem = new EntityDeletionOrUpdateAdapter<FavoriteItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorite` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteItem value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    // The statement has 19 placeholders: 1 to 18 set every column, including `dbId` itself, and 19
    // is the WHERE key. An item with a null `dbId` matches no row and changes nothing.
    this.__updateAdapterOfFavoriteItem = new EntityDeletionOrUpdateAdapter<FavoriteItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a clash on a unique column, throw rather
        // than silently replace or skip.
        return "UPDATE OR ABORT `favorite` SET `dbId` = ?,`id` = ?,`imgBig` = ?,`photos` = ?,`title` = ?,`sort` = ?,`description` = ?,`weight` = ?,`cost` = ?,`sectionTitle` = ?,`sectionName` = ?,`sectionId` = ?,`isModificator` = ?,`externalId` = ?,`label_path` = ?,`ordersCount` = ?,`arguments` = ?,`mods` = ? WHERE `dbId` = ?";
      }

      // Positions 1 to 18 repeat the insert binding exactly. Only position 19 is extra.
      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteItem value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        final String _tmp;
        _tmp = ImgPreviewConverter.toString(value.getImgBig());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = StringListConverter.nestedDataToString(value.getPhotos());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getSort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSort());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWeight());
        }
        if (value.getCost() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCost());
        }
        if (value.getSectionTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSectionTitle());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSectionName());
        }
        if (value.getSectionId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSectionId());
        }
        final int _tmp_2;
        _tmp_2 = value.isModificator() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getExternalId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExternalId());
        }
        if (value.getLabelPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLabelPath());
        }
        stmt.bindLong(16, value.getOrdersCount());
        if (value.getArguments() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getArguments());
        }
        if (value.getMods() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMods());
        }
        // `dbId` is bound a second time as the WHERE key. Because the same value also goes into
        // position 1, this statement cannot move a row to a new `dbId`.
        if (value.getDbId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getDbId());
        }
      }
    };
    // Shared statement behind deleteById(). Room reuses one compiled statement while it is free,
    // so repeated calls avoid compiling the SQL again.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the `id` column, not the `dbId` key. Every row sharing that `id` is removed,
        // which could be several if the table allows duplicates.
        final String _query = "DELETE FROM favorite WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the row id that insertAndReturnId reports for the new row. If the insert throws, for
  // example on an OR ABORT conflict, setTransactionSuccessful is skipped, endTransaction rolls
  // back, and the exception reaches the caller.
  @Override
  public long insert(final FavoriteItem item) {
    // Room check that throws if the call is made from inside a suspending transaction, where this
    // blocking transaction would not be allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFavoriteItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose `dbId` equals the item's. The number of deleted rows that handle()
  // returns is dropped, so a call that matched nothing looks the same to the caller as one that
  // deleted a row.
  @Override
  public void delete(final FavoriteItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the row with the item's `dbId` with all of the item's fields. As with delete(), the
  // affected-row count is discarded, so updating a missing row passes silently.
  @Override
  public void update(final FavoriteItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the `id` column inside its own transaction. It returns nothing, so the caller
  // cannot tell whether any row matched.
  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire() hands out the shared compiled statement, or a fresh one if it is already in use.
    // It has to be returned with release() below, which the finally block ensures even when
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and `id = NULL` matches no row, so deleteById(null) deletes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction has ended, so it is back in the pool
      // for the next call either way.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Reads every row of `favorite` synchronously on the calling thread and maps each one to a new
  // BarMenuItem. An empty table yields an empty list, never null.
  @Override
  public List<BarMenuItem> getAll() {
    final String _sql = "SELECT * FROM favorite";
    // Pooled query with zero bound arguments. It is released in the finally block once the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory first. The null argument
    // means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop, rather than for each
      // row. getColumnIndexOrThrow throws if the table lacks a column, so renaming a column
      // without updating these names fails at read time.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImgBig = CursorUtil.getColumnIndexOrThrow(_cursor, "imgBig");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfSectionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionTitle");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfIsModificator = CursorUtil.getColumnIndexOrThrow(_cursor, "isModificator");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfLabelPath = CursorUtil.getColumnIndexOrThrow(_cursor, "label_path");
      final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersCount");
      final int _cursorIndexOfArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "arguments");
      final int _cursorIndexOfMods = CursorUtil.getColumnIndexOrThrow(_cursor, "mods");
      // Capacity comes from the row count, so the list does not need to grow while rows are added.
      final List<BarMenuItem> _result = new ArrayList<BarMenuItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BarMenuItem _item;
        _item = new BarMenuItem();
        final Long _tmpDbId;
        // Cursor.getLong gives no way to tell NULL from 0, so the NULL check runs first to keep a
        // missing `dbId` as null rather than 0.
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpDbId = null;
        } else {
          _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        }
        _item.setDbId(_tmpDbId);
        final String _tmpId;
        // getString returns null for a NULL column, so nullable text fields pass through unchanged
        // without an explicit check.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        // The reverse of the conversions used in bind(). A stored preview string or photos string
        // is turned back into an object by the same converter classes.
        _item.setImgBig(ImgPreviewConverter.toImgPreview(_cursor.getString(_cursorIndexOfImgBig)));
        _item.setPhotos(StringListConverter.stringToNestedData(_cursor.getString(_cursorIndexOfPhotos)));
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSort;
        _tmpSort = _cursor.getString(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpWeight;
        _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final String _tmpCost;
        _tmpCost = _cursor.getString(_cursorIndexOfCost);
        _item.setCost(_tmpCost);
        final String _tmpSectionTitle;
        _tmpSectionTitle = _cursor.getString(_cursorIndexOfSectionTitle);
        _item.setSectionTitle(_tmpSectionTitle);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _item.setSectionName(_tmpSectionName);
        final String _tmpSectionId;
        _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
        _item.setSectionId(_tmpSectionId);
        final boolean _tmpIsModificator;
        final int _tmp;
        // Turns the stored integer back into a boolean: 1 gives true and 0 gives false, and any
        // other non-zero value, such as 2, also gives true.
        _tmp = _cursor.getInt(_cursorIndexOfIsModificator);
        _tmpIsModificator = _tmp != 0;
        _item.setModificator(_tmpIsModificator);
        final String _tmpExternalId;
        _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        _item.setExternalId(_tmpExternalId);
        final String _tmpLabelPath;
        _tmpLabelPath = _cursor.getString(_cursorIndexOfLabelPath);
        _item.setLabelPath(_tmpLabelPath);
        final int _tmpOrdersCount;
        _tmpOrdersCount = _cursor.getInt(_cursorIndexOfOrdersCount);
        _item.setOrdersCount(_tmpOrdersCount);
        final String _tmpArguments;
        _tmpArguments = _cursor.getString(_cursorIndexOfArguments);
        _item.setArguments(_tmpArguments);
        final String _tmpMods;
        _tmpMods = _cursor.getString(_cursorIndexOfMods);
        _item.setMods(_tmpMods);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both normal return and
      // exceptions thrown during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flowable that runs the full-table query on subscription and again each time Room
  // reports that `favorite` changed. Each run emits a freshly built list. Unlike getAll(), the
  // query runs when RxRoom invokes the callable, not on the calling thread at the time of this
  // call.
  @Override
  public Flowable<List<BarMenuItem>> getAllFlowable() {
    final String _sql = "SELECT * FROM favorite";
    // The statement is acquired once, here, and shared by every re-run of the query for as long as
    // this Flowable's callable is alive.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what ties re-queries to changes: writes through insert, update,
    // delete or deleteById invalidate `favorite` and trigger a new emission. The false argument
    // means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"favorite"}, new Callable<List<BarMenuItem>>() {
      @Override
      public List<BarMenuItem> call() throws Exception {
        // Same mapping as getAll(), run once per emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImgBig = CursorUtil.getColumnIndexOrThrow(_cursor, "imgBig");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfSectionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionTitle");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfIsModificator = CursorUtil.getColumnIndexOrThrow(_cursor, "isModificator");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfLabelPath = CursorUtil.getColumnIndexOrThrow(_cursor, "label_path");
          final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersCount");
          final int _cursorIndexOfArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "arguments");
          final int _cursorIndexOfMods = CursorUtil.getColumnIndexOrThrow(_cursor, "mods");
          final List<BarMenuItem> _result = new ArrayList<BarMenuItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BarMenuItem _item;
            _item = new BarMenuItem();
            final Long _tmpDbId;
            if (_cursor.isNull(_cursorIndexOfDbId)) {
              _tmpDbId = null;
            } else {
              _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
            }
            _item.setDbId(_tmpDbId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            _item.setImgBig(ImgPreviewConverter.toImgPreview(_cursor.getString(_cursorIndexOfImgBig)));
            _item.setPhotos(StringListConverter.stringToNestedData(_cursor.getString(_cursorIndexOfPhotos)));
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpSort;
            _tmpSort = _cursor.getString(_cursorIndexOfSort);
            _item.setSort(_tmpSort);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final String _tmpCost;
            _tmpCost = _cursor.getString(_cursorIndexOfCost);
            _item.setCost(_tmpCost);
            final String _tmpSectionTitle;
            _tmpSectionTitle = _cursor.getString(_cursorIndexOfSectionTitle);
            _item.setSectionTitle(_tmpSectionTitle);
            final String _tmpSectionName;
            _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            _item.setSectionName(_tmpSectionName);
            final String _tmpSectionId;
            _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
            _item.setSectionId(_tmpSectionId);
            final boolean _tmpIsModificator;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsModificator);
            _tmpIsModificator = _tmp != 0;
            _item.setModificator(_tmpIsModificator);
            final String _tmpExternalId;
            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            _item.setExternalId(_tmpExternalId);
            final String _tmpLabelPath;
            _tmpLabelPath = _cursor.getString(_cursorIndexOfLabelPath);
            _item.setLabelPath(_tmpLabelPath);
            final int _tmpOrdersCount;
            _tmpOrdersCount = _cursor.getInt(_cursorIndexOfOrdersCount);
            _item.setOrdersCount(_tmpOrdersCount);
            final String _tmpArguments;
            _tmpArguments = _cursor.getString(_cursorIndexOfArguments);
            _item.setArguments(_tmpArguments);
            final String _tmpMods;
            _tmpMods = _cursor.getString(_cursorIndexOfMods);
            _item.setMods(_tmpMods);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement must stay acquired because
          // later emissions reuse it.
          _cursor.close();
        }
      }

      // The shared statement is returned to the pool only when the callable is finalized by the
      // garbage collector, since no single emission knows it is the last one.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same observation scheme as getAllFlowable(), limited to rows whose `id` equals the argument.
  // The argument is bound once when the Flowable is created, so every later re-run filters by that
  // same id. A null id matches no rows, and the Flowable then emits empty lists.
  @Override
  public Flowable<List<BarMenuItem>> getByIdFlowable(final String id) {
    final String _sql = "SELECT * FROM favorite WHERE id = ?";
    // The 1 reserves a single argument slot for the `?` in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Any change anywhere in `favorite` triggers a re-query, even one to rows with a different
    // `id`. The result may then be an unchanged list emitted again.
    return RxRoom.createFlowable(__db, false, new String[] {"favorite"}, new Callable<List<BarMenuItem>>() {
      @Override
      public List<BarMenuItem> call() throws Exception {
        // Runs the bound query and maps rows exactly as getAll() does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImgBig = CursorUtil.getColumnIndexOrThrow(_cursor, "imgBig");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfSectionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionTitle");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfIsModificator = CursorUtil.getColumnIndexOrThrow(_cursor, "isModificator");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfLabelPath = CursorUtil.getColumnIndexOrThrow(_cursor, "label_path");
          final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersCount");
          final int _cursorIndexOfArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "arguments");
          final int _cursorIndexOfMods = CursorUtil.getColumnIndexOrThrow(_cursor, "mods");
          final List<BarMenuItem> _result = new ArrayList<BarMenuItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BarMenuItem _item;
            _item = new BarMenuItem();
            final Long _tmpDbId;
            if (_cursor.isNull(_cursorIndexOfDbId)) {
              _tmpDbId = null;
            } else {
              _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
            }
            _item.setDbId(_tmpDbId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            _item.setImgBig(ImgPreviewConverter.toImgPreview(_cursor.getString(_cursorIndexOfImgBig)));
            _item.setPhotos(StringListConverter.stringToNestedData(_cursor.getString(_cursorIndexOfPhotos)));
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpSort;
            _tmpSort = _cursor.getString(_cursorIndexOfSort);
            _item.setSort(_tmpSort);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final String _tmpCost;
            _tmpCost = _cursor.getString(_cursorIndexOfCost);
            _item.setCost(_tmpCost);
            final String _tmpSectionTitle;
            _tmpSectionTitle = _cursor.getString(_cursorIndexOfSectionTitle);
            _item.setSectionTitle(_tmpSectionTitle);
            final String _tmpSectionName;
            _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            _item.setSectionName(_tmpSectionName);
            final String _tmpSectionId;
            _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
            _item.setSectionId(_tmpSectionId);
            final boolean _tmpIsModificator;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsModificator);
            _tmpIsModificator = _tmp != 0;
            _item.setModificator(_tmpIsModificator);
            final String _tmpExternalId;
            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            _item.setExternalId(_tmpExternalId);
            final String _tmpLabelPath;
            _tmpLabelPath = _cursor.getString(_cursorIndexOfLabelPath);
            _item.setLabelPath(_tmpLabelPath);
            final int _tmpOrdersCount;
            _tmpOrdersCount = _cursor.getInt(_cursorIndexOfOrdersCount);
            _item.setOrdersCount(_tmpOrdersCount);
            final String _tmpArguments;
            _tmpArguments = _cursor.getString(_cursorIndexOfArguments);
            _item.setArguments(_tmpArguments);
            final String _tmpMods;
            _tmpMods = _cursor.getString(_cursorIndexOfMods);
            _item.setMods(_tmpMods);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The bound statement is kept for later re-runs and
          // released in finalize() below.
          _cursor.close();
        }
      }

      // Returns the bound statement to the pool when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous form of getByIdFlowable(). It returns a list rather than a single item because
  // several rows can share the same `id`. No match, or a null id, yields an empty list.
  @Override
  public List<BarMenuItem> getById(final String id) {
    final String _sql = "SELECT * FROM favorite WHERE id = ?";
    // Pooled query with one argument slot. It is released in the finally block after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Same Room check as in the write methods: this blocking read must not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Cursor is read directly, with no in-memory copy and no cancellation signal, as in getAll().
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImgBig = CursorUtil.getColumnIndexOrThrow(_cursor, "imgBig");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfSectionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionTitle");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfIsModificator = CursorUtil.getColumnIndexOrThrow(_cursor, "isModificator");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfLabelPath = CursorUtil.getColumnIndexOrThrow(_cursor, "label_path");
      final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersCount");
      final int _cursorIndexOfArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "arguments");
      final int _cursorIndexOfMods = CursorUtil.getColumnIndexOrThrow(_cursor, "mods");
      final List<BarMenuItem> _result = new ArrayList<BarMenuItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BarMenuItem _item;
        _item = new BarMenuItem();
        final Long _tmpDbId;
        // The NULL check must come before getLong so that an absent `dbId` stays null instead of
        // turning into 0.
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpDbId = null;
        } else {
          _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        }
        _item.setDbId(_tmpDbId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.setImgBig(ImgPreviewConverter.toImgPreview(_cursor.getString(_cursorIndexOfImgBig)));
        _item.setPhotos(StringListConverter.stringToNestedData(_cursor.getString(_cursorIndexOfPhotos)));
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSort;
        _tmpSort = _cursor.getString(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpWeight;
        _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final String _tmpCost;
        _tmpCost = _cursor.getString(_cursorIndexOfCost);
        _item.setCost(_tmpCost);
        final String _tmpSectionTitle;
        _tmpSectionTitle = _cursor.getString(_cursorIndexOfSectionTitle);
        _item.setSectionTitle(_tmpSectionTitle);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _item.setSectionName(_tmpSectionName);
        final String _tmpSectionId;
        _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
        _item.setSectionId(_tmpSectionId);
        final boolean _tmpIsModificator;
        final int _tmp;
        // Any non-zero stored value reads back as true, matching how bind() writes 1 for true.
        _tmp = _cursor.getInt(_cursorIndexOfIsModificator);
        _tmpIsModificator = _tmp != 0;
        _item.setModificator(_tmpIsModificator);
        final String _tmpExternalId;
        _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        _item.setExternalId(_tmpExternalId);
        final String _tmpLabelPath;
        _tmpLabelPath = _cursor.getString(_cursorIndexOfLabelPath);
        _item.setLabelPath(_tmpLabelPath);
        final int _tmpOrdersCount;
        _tmpOrdersCount = _cursor.getInt(_cursorIndexOfOrdersCount);
        _item.setOrdersCount(_tmpOrdersCount);
        final String _tmpArguments;
        _tmpArguments = _cursor.getString(_cursorIndexOfArguments);
        _item.setArguments(_tmpArguments);
        final String _tmpMods;
        _tmpMods = _cursor.getString(_cursorIndexOfMods);
        _item.setMods(_tmpMods);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen on every path, including when a
      // getColumnIndexOrThrow lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
