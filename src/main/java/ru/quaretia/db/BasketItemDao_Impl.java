/*
 * Stores basket entries in the `basket` SQLite table through Room and reads them back. Writes take
 * BasketItem values, while every query builds a list of BarMenuItem objects from the same eighteen
 * columns. The constructor builds four reusable statement helpers on the shared RoomDatabase: an
 * insert and an update that bind all eighteen columns in one fixed order, a delete keyed on dbId,
 * and a delete of the whole table. Each write runs inside a database transaction on the calling
 * thread. Blocking reads query at once and return their pooled statement immediately. The RxJava
 * reads hand a Callable to RxRoom, which runs it on subscription and, for Flowable, again after
 * each change to `basket`.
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
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.quaretia.db.converters.ImgPreviewConverter;
import ru.quaretia.db.converters.StringListConverter;
import ru.quaretia.model.BarMenuItem;
import ru.quaretia.model.BasketItem;

/**
 * The only state is the database handle and the four statement helpers. All are final and set once
 * in the constructor, so one instance can serve every call made against that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BasketItemDao_Impl implements BasketItemDao {
  // Every adapter, pooled query and transaction in this class goes through this database. Passing
  // a different instance to the constructor sends all reads and writes there.
  private final RoomDatabase __db;

  // Writes one row per BasketItem with INSERT OR ABORT. A constraint conflict therefore aborts
  // that statement and surfaces as an exception; the existing row is neither replaced nor skipped
  // over silently.
  private final EntityInsertionAdapter<BasketItem> __insertionAdapterOfBasketItem;

  // Removes the row whose dbId equals the item's dbId. The delete binding reads no other property
  // of the item, so the rest of its fields may hold anything.
  private final EntityDeletionOrUpdateAdapter<BasketItem> __deletionAdapterOfBasketItem;

  // Overwrites every column of the row that matches the item's dbId with the item's current
  // property values. Partial updates are not possible through this helper.
  private final EntityDeletionOrUpdateAdapter<BasketItem> __updateAdapterOfBasketItem;

  // A compiled DELETE with no arguments, shared across calls to deleteAll. It hands out a cached
  // statement when no other caller holds it and a fresh one otherwise, so each use must be
  // followed by release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires the helpers to the database. Each helper asks its createQuery for the SQL when it
  // prepares a statement, so the SQL text and the bind methods below must agree before any call
  // runs.
  public BasketItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBasketItem = new EntityInsertionAdapter<BasketItem>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes what each placeholder means: position 1 is dbId, 2 is id, 3 is
        // imgBig, and so on up to 18 for mods. The bind method must write its values in exactly
        // this order. If the order drifts, values land in the wrong columns, and no error is
        // raised when the types still fit.
        return "INSERT OR ABORT INTO `basket` (`dbId`,`id`,`imgBig`,`photos`,`title`,`sort`,`description`,`weight`,`cost`,`sectionTitle`,`sectionName`,`sectionId`,`isModificator`,`externalId`,`label_path`,`ordersCount`,`arguments`,`mods`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per item before the statement executes. Every nullable property is explicitly
      // bound as NULL when it is null rather than left unbound. This matters because the adapter
      // reuses one prepared statement across a batch, and an unbound position would keep the value
      // from the previous item.
      @Override
      public void bind(SupportSQLiteStatement stmt, BasketItem value) {
        // A null dbId is written as NULL. If dbId is the table's integer primary key, SQLite then
        // picks the row id itself, and that id is what insert hands back.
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
        // imgBig is turned into a single string by ImgPreviewConverter before binding, and a null
        // result from the converter is stored as NULL. Every read passes the stored text back
        // through toImgPreview, so the two converter methods have to remain inverses of each
        // other.
        _tmp = ImgPreviewConverter.toString(value.getImgBig());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        // photos are flattened into one string by StringListConverter.nestedDataToString and
        // rebuilt on read by stringToNestedData. The same null-to-NULL rule as imgBig applies.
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
        // cost, like weight, is text in this class: it is bound with bindString here and read with
        // getString, so no numeric parsing or rounding happens anywhere in this class.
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
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers turn any non-zero number back into true.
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
        // ordersCount goes through bindLong with no null branch, so this method never writes the
        // column as NULL.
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
    // The single placeholder receives only dbId. With a null dbId the condition becomes dbId =
    // NULL, which is never true in SQL, so nothing is deleted and no error is raised.
    this.__deletionAdapterOfBasketItem = new EntityDeletionOrUpdateAdapter<BasketItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `basket` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasketItem value) {
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    this.__updateAdapterOfBasketItem = new EntityDeletionOrUpdateAdapter<BasketItem>(__db) {
      @Override
      public String createQuery() {
        // The SET list covers all eighteen columns as placeholders 1 to 18, and the WHERE clause
        // adds placeholder 19. An item whose dbId matches no row leaves the table unchanged and
        // raises no error.
        return "UPDATE OR ABORT `basket` SET `dbId` = ?,`id` = ?,`imgBig` = ?,`photos` = ?,`title` = ?,`sort` = ?,`description` = ?,`weight` = ?,`cost` = ?,`sectionTitle` = ?,`sectionName` = ?,`sectionId` = ?,`isModificator` = ?,`externalId` = ?,`label_path` = ?,`ordersCount` = ?,`arguments` = ?,`mods` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasketItem value) {
        // Positions 1 to 18 are filled exactly as the insert binding fills them, including the
        // converters for imgBig and photos. Any column added to one binding must be added to the
        // other at the same position.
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
        // The second dbId binding selects the row to change. Because SET also writes dbId from the
        // same value, the key itself never changes: an item with dbId 7 runs SET dbId = 7, ...
        // WHERE dbId = 7. A null dbId matches no row, so the update does nothing.
        if (value.getDbId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getDbId());
        }
      }
    };
    // This statement has no placeholders, so nothing is bound before each run. Executing it
    // removes every row of basket regardless of any item state.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM basket";
        return _query;
      }
    };
  }

  // Returns the row id that insertAndReturnId reports for the new row. setTransactionSuccessful is
  // reached only when the insert returns normally; an exception skips it, and endTransaction in
  // the finally then rolls the insert back before the exception propagates.
  @Override
  public long insert(final BasketItem item) {
    // Throws if called while a suspending transaction of this database is open on the current
    // thread. The check runs before any transaction is started.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction on this database, this one nests inside it. Its
    // work is then committed only when the outer transaction commits.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBasketItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every item of the array in one transaction. Either all rows are written, or the first
  // constraint failure aborts and the whole batch is rolled back. An empty array commits a
  // transaction that changes nothing. Unlike insert, the new row ids are not returned.
  @Override
  public void insertAll(final BasketItem... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the same prepared statement once per item, in array order.
      __insertionAdapterOfBasketItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the item's row by dbId inside a transaction. The count of removed rows reported by
  // handle is discarded, so a caller cannot tell whether a matching row existed.
  @Override
  public void delete(final BasketItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBasketItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the item's row inside a transaction. As with delete, the affected-row count from
  // handle is dropped, so an item whose dbId is unknown passes silently without inserting
  // anything.
  @Override
  public void update(final BasketItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBasketItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the basket table with one statement inside a transaction. A failure rolls back, which
  // leaves every row in place.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released in the finally
    // after endTransaction, so it is returned even when the delete throws. Without the release,
    // the cached statement would stay marked as in use and every later call would have to prepare
    // a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads every basket row on the calling thread and maps each one to a new BarMenuItem. An empty
  // table yields an empty list rather than null.
  @Override
  public List<BarMenuItem> getAll() {
    final String _sql = "SELECT * FROM basket";
    // Takes a statement object sized for zero arguments from Room's shared query pool. It goes
    // back to the pool in the finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no in-memory copy of the cursor and no cancellation signal. The cursor
    // stays open until the finally closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order that
      // SELECT * returns does not matter. If a column is missing, getColumnIndexOrThrow throws
      // before any row is mapped.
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
      // The list is sized to the cursor's row count: three rows in basket give a list with
      // capacity three. The loop then fills it in cursor order.
      final List<BarMenuItem> _result = new ArrayList<BarMenuItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BarMenuItem _item;
        _item = new BarMenuItem();
        final Long _tmpDbId;
        // dbId is the only column read with an explicit isNull check. A NULL key therefore arrives
        // as a null Long instead of being turned into 0.
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpDbId = null;
        } else {
          _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        }
        _item.setDbId(_tmpDbId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImgBig);
        // The stored text for imgBig goes through toImgPreview, the reverse of the
        // ImgPreviewConverter.toString step in the insert and update bindings.
        _item.setImgBig(ImgPreviewConverter.toImgPreview(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPhotos);
        _item.setPhotos(StringListConverter.stringToNestedData(_tmp_1));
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsModificator);
        // The stored integer becomes the boolean: 1 gives true, 0 gives false, and any other
        // non-zero value such as 2 also gives true.
        _tmpIsModificator = _tmp_2 != 0;
        _item.setModificator(_tmpIsModificator);
        final String _tmpExternalId;
        _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        _item.setExternalId(_tmpExternalId);
        final String _tmpLabelPath;
        _tmpLabelPath = _cursor.getString(_cursorIndexOfLabelPath);
        _item.setLabelPath(_tmpLabelPath);
        final int _tmpOrdersCount;
        // ordersCount is read back as an int, so the value written through bindLong returns
        // unchanged only while it fits in the int range.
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
      // The cursor is closed before the statement is released, and both steps run even when a
      // converter or setter throws partway through mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a stream of the whole basket. RxRoom runs the callable on subscription and again
  // whenever Room reports a change to the basket table, emitting a fresh list each time. The false
  // argument means each run is not wrapped in a transaction.
  @Override
  public Flowable<List<BarMenuItem>> getAllFlowable() {
    final String _sql = "SELECT * FROM basket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This array of table names ties re-querying to writes. A change that touches only other
    // tables does not trigger a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"basket"}, new Callable<List<BarMenuItem>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<BarMenuItem> call() throws Exception {
        // Each run opens a new cursor on the same statement and closes it in the finally. Unlike
        // the blocking reads, it leaves the statement unreleased.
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
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImgBig);
            _item.setImgBig(ImgPreviewConverter.toImgPreview(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPhotos);
            _item.setPhotos(StringListConverter.stringToNestedData(_tmp_1));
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsModificator);
            _tmpIsModificator = _tmp_2 != 0;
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
          // Each emission is a newly built list of new BarMenuItem objects. A list received
          // earlier is not updated by later changes to the table.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Emits the whole basket once per subscription and then succeeds. Unlike the Flowable, it does
  // not watch the table, so writes made after the query are not delivered.
  @Override
  public Single<List<BarMenuItem>> getAllSingle() {
    final String _sql = "SELECT * FROM basket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle receives only the callable, with no table names, so no invalidation tracking is
    // attached. The query runs on whatever thread the subscription happens on unless the caller
    // adds a scheduler.
    return RxRoom.createSingle(new Callable<List<BarMenuItem>>() {
      @Override
      protected void finalize() {
        // A Single can be subscribed more than once, and each subscription executes this same
        // statement. So it is released only when the Callable is finalized, not after a run.
        _statement.release();
      }

      @Override
      public List<BarMenuItem> call() throws Exception {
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
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImgBig);
            _item.setImgBig(ImgPreviewConverter.toImgPreview(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPhotos);
            // photos are rebuilt with StringListConverter.stringToNestedData from the text that
            // nestedDataToString wrote on insert or update.
            _item.setPhotos(StringListConverter.stringToNestedData(_tmp_1));
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpSort;
            _tmpSort = _cursor.getString(_cursorIndexOfSort);
            _item.setSort(_tmpSort);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            // weight is passed through as stored text, with no unit handling or conversion in this
            // class.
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsModificator);
            _tmpIsModificator = _tmp_2 != 0;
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
          _cursor.close();
        }
      }
    });
  }

  // Streams every basket row whose id equals the argument and re-runs after each basket change.
  // Several rows may share one id, since rows are told apart by dbId, and all of them appear in
  // the list.
  @Override
  public Flowable<List<BarMenuItem>> getByIdFlowable(final String id) {
    final String _sql = "SELECT * FROM basket WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once here, before the Flowable exists, so every re-query uses the id
    // given at call time. A null id binds NULL, and id = NULL never holds in SQL, so that stream
    // only ever emits empty lists.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"basket"}, new Callable<List<BarMenuItem>>() {
      @Override
      protected void finalize() {
        // This method shares the lifetime rule of getAllFlowable: the bound statement lives as
        // long as the Callable, so the bound id stays in place for every re-run.
        _statement.release();
      }

      @Override
      public List<BarMenuItem> call() throws Exception {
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
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImgBig);
            _item.setImgBig(ImgPreviewConverter.toImgPreview(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPhotos);
            _item.setPhotos(StringListConverter.stringToNestedData(_tmp_1));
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
            // cost is copied into the BarMenuItem as the stored string, exactly as it was bound on
            // insert.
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsModificator);
            _tmpIsModificator = _tmp_2 != 0;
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
          // When no row matches, the stream still emits, but with an empty list rather than
          // skipping the emission.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Streams basket rows where both id and externalId match, and re-runs after each basket change.
  // Rows whose externalId differs are left out even when their id matches.
  @Override
  public Flowable<List<BarMenuItem>> getByIdFlowable(final String id, final String externalId) {
    final String _sql = "SELECT * FROM basket WHERE id = ? and externalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Placeholders are numbered from 1 in the order they appear in the SQL, so id goes to 1 and
    // externalId to 2. Swapping them would compare each value against the other column. A null
    // externalId makes the second condition false for every row.
    _argIndex = 2;
    if (externalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalId);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"basket"}, new Callable<List<BarMenuItem>>() {
      @Override
      protected void finalize() {
        // The pair of bound values stays fixed for the life of this Callable and is released with
        // it.
        _statement.release();
      }

      @Override
      public List<BarMenuItem> call() throws Exception {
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
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImgBig);
            _item.setImgBig(ImgPreviewConverter.toImgPreview(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPhotos);
            // photos are restored through the same converter used by every other reader, so all
            // reads produce the same photo structure for the same stored text.
            _item.setPhotos(StringListConverter.stringToNestedData(_tmp_1));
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsModificator);
            _tmpIsModificator = _tmp_2 != 0;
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
          // The list holds every row meeting both conditions. It is empty when either value
          // matches nothing.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Blocking form of the single-id lookup. It runs once on the calling thread and does not observe
  // later table changes.
  @Override
  public List<BarMenuItem> getById(final String id) {
    final String _sql = "SELECT * FROM basket WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since id = NULL never matches, the result is an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The suspending-transaction check comes after binding but before the cursor is opened, so a
    // failed check leaves no cursor to close. The pooled statement, however, is already taken at
    // that point.
    __db.assertNotSuspendingTransaction();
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
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImgBig);
        _item.setImgBig(ImgPreviewConverter.toImgPreview(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPhotos);
        _item.setPhotos(StringListConverter.stringToNestedData(_tmp_1));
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsModificator);
        _tmpIsModificator = _tmp_2 != 0;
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
      _cursor.close();
      // Returns the pooled statement once mapping is finished or has failed, so the pool regains
      // it on every path after the query starts.
      _statement.release();
    }
  }

  // Looks up rows by dbId on the calling thread. Delete and update use the same key, so this
  // returns the row those methods would touch, or an empty list for an unknown key.
  @Override
  public List<BarMenuItem> getByDbId(final long dbId) {
    final String _sql = "SELECT * FROM basket WHERE dbId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // dbId is a primitive long here, so there is no null branch. Rows stored with a NULL dbId
    // cannot be fetched through this method.
    _statement.bindLong(_argIndex, dbId);
    __db.assertNotSuspendingTransaction();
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
      // A match on dbId normally yields one row, but the result still comes back as a list sized
      // to whatever the cursor reports.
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
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImgBig);
        _item.setImgBig(ImgPreviewConverter.toImgPreview(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPhotos);
        _item.setPhotos(StringListConverter.stringToNestedData(_tmp_1));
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsModificator);
        _tmpIsModificator = _tmp_2 != 0;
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
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking form of the id and externalId lookup. Both values must match for a row to be
  // returned.
  @Override
  public List<BarMenuItem> getById(final String id, final String externalId) {
    final String _sql = "SELECT * FROM basket WHERE id = ? and externalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Resets the index to 2 before binding externalId. A null externalId binds NULL, and no row
    // can then match.
    _argIndex = 2;
    if (externalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalId);
    }
    // The check runs only after both arguments are bound, and before any cursor exists.
    __db.assertNotSuspendingTransaction();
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
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImgBig);
        _item.setImgBig(ImgPreviewConverter.toImgPreview(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPhotos);
        _item.setPhotos(StringListConverter.stringToNestedData(_tmp_1));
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
        // cost is read back as stored text with no numeric parsing, matching how the write
        // bindings store it.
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsModificator);
        _tmpIsModificator = _tmp_2 != 0;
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
      // An empty list means no row had both values; the method never returns null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
