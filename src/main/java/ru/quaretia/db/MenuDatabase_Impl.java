/*
 * Opens the menu database through RoomOpenHelper at schema version 1. createAllTables builds the
 * four tables, sharing the item columns through ITEM_COLUMNS. onOpen hands the database to the
 * base class and starts invalidation tracking over the same four table names. Each DAO is created
 * lazily on first request and then reused. clearAllTables empties all four tables in one
 * transaction, then checkpoints and vacuums.
 */
package ru.quaretia.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;
import java.util.Set;

/**
 * Written by hand in the form Room 2.2.5's annotation processor generates, to match the
 * checked-in DAO implementations (tables basket, favorite, OrdersHistory, OrderedItem).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuDatabase_Impl extends MenuDatabase {
  // Columns shared by basket, favorite and OrderedItem. Each of these tables adds its own dbId
  // key, and OrderedItem also adds orderHistoryItemDbId, so a change here changes all three tables
  // at once.
  private static final String ITEM_COLUMNS = "`id` TEXT, `imgBig` TEXT, `photos` TEXT, `title` TEXT NOT NULL, `sort` TEXT, `description` TEXT, `weight` TEXT NOT NULL, `cost` TEXT NOT NULL, `sectionTitle` TEXT, `sectionName` TEXT, `sectionId` TEXT, `isModificator` INTEGER NOT NULL, `externalId` TEXT, `label_path` TEXT, `ordersCount` INTEGER NOT NULL, `arguments` TEXT, `mods` TEXT";

  // Volatile so that a DAO set inside the synchronized block is seen by the unlocked first check
  // on other threads.
  private volatile BasketItemDao _basketItemDao;

  private volatile FavoriteItemDao _favoriteItemDao;

  private volatile OrderHistoryItemDao _orderHistoryItemDao;

  private volatile OrderedItemDao _orderedItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes creation harmless when the table already exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `basket` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, " + ITEM_COLUMNS + ")");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, " + ITEM_COLUMNS + ")");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrdersHistory` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `number` TEXT, `dateTime` INTEGER, `sum` REAL, `state` TEXT, `timer` INTEGER)");
        // orderHistoryItemDbId is declared without a FOREIGN KEY clause, so SQLite neither checks
        // nor cascades it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderedItem` (`orderHistoryItemDbId` INTEGER, `dbId` INTEGER PRIMARY KEY AUTOINCREMENT, " + ITEM_COLUMNS + ")");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is the same string as the two passed to RoomOpenHelper below,
        // so all three must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd00564abd298c9154e33dd80350e8afe')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the four app tables; room_master_table is kept.
        _db.execSQL("DROP TABLE IF EXISTS `basket`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite`");
        _db.execSQL("DROP TABLE IF EXISTS `OrdersHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderedItem`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added to the database builder and is null when there are
        // none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database in the base class and sets up change tracking on it before the
        // builder's callbacks see it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers ahead of a migration; the schema above has no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Accepts the tables as found, with no column-by-column comparison.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d00564abd298c9154e33dd80350e8afe", "d00564abd298c9154e33dd80350e8afe");
    // The file name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can watch only the tables named here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "basket","favorite","OrdersHistory","OrderedItem");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `basket`");
      _db.execSQL("DELETE FROM `favorite`");
      _db.execSQL("DELETE FROM `OrdersHistory`");
      _db.execSQL("DELETE FROM `OrderedItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended; a full WAL checkpoint moves the deletes into the
      // main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BasketItemDao basketItemDao() {
    // Fast path without locking once the DAO exists. The second null check inside the lock stops
    // two threads from each building one, and the other three DAO getters follow the same pattern.
    if (_basketItemDao != null) {
      return _basketItemDao;
    } else {
      synchronized(this) {
        if(_basketItemDao == null) {
          _basketItemDao = new BasketItemDao_Impl(this);
        }
        return _basketItemDao;
      }
    }
  }

  @Override
  public FavoriteItemDao favoriteItemDao() {
    if (_favoriteItemDao != null) {
      return _favoriteItemDao;
    } else {
      synchronized(this) {
        if(_favoriteItemDao == null) {
          _favoriteItemDao = new FavoriteItemDao_Impl(this);
        }
        return _favoriteItemDao;
      }
    }
  }

  @Override
  public OrderHistoryItemDao orderHistoryItemDao() {
    if (_orderHistoryItemDao != null) {
      return _orderHistoryItemDao;
    } else {
      synchronized(this) {
        if(_orderHistoryItemDao == null) {
          _orderHistoryItemDao = new OrderHistoryItemDao_Impl(this);
        }
        return _orderHistoryItemDao;
      }
    }
  }

  @Override
  public OrderedItemDao orderedItemDao() {
    if (_orderedItemDao != null) {
      return _orderedItemDao;
    } else {
      synchronized(this) {
        if(_orderedItemDao == null) {
          _orderedItemDao = new OrderedItemDao_Impl(this);
        }
        return _orderedItemDao;
      }
    }
  }
}
