/*
 * Stores order history rows in the OrdersHistory table of a Room database and reads them back,
 * either alone or joined to the OrderedItem rows that point at each order's dbId. The constructor
 * builds three reusable statements: an insert adapter binding seven columns, a delete-by-dbId
 * adapter and a delete-all statement. insert, delete and deleteAll each use one of these inside
 * its own transaction. Both reads return Flowables that RxRoom re-runs when a watched table
 * changes. The joined read collects order keys in a first cursor pass, fills their item lists
 * through a chunked IN query, then pairs each order with its list in a second pass.
 */
package ru.quaretia.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.quaretia.db.converters.ImgPreviewConverter;
import ru.quaretia.db.converters.StringListConverter;
import ru.quaretia.model.OrderHistoryItem;
import ru.quaretia.model.OrderWithItems;
import ru.quaretia.model.OrderedItem;

public final class OrderHistoryItemDao_Impl implements OrderHistoryItemDao {
  /**
   * Shared database handle; every adapter, statement and query in this class runs against it.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT means a constraint conflict aborts the statement and makes insert throw, so
   * the surrounding transaction is never marked successful.
   */
  private final EntityInsertionAdapter<OrderHistoryItem> __insertionAdapterOfOrderHistoryItem;

  /**
   * Matches rows by dbId alone, so every other field of the passed item is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<OrderHistoryItem> __deletionAdapterOfOrderHistoryItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderHistoryItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderHistoryItem = new EntityInsertionAdapter<OrderHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 7 in bind below; a new column must be
        // added in both places in the same position.
        return "INSERT OR ABORT INTO `OrdersHistory` (`dbId`,`id`,`number`,`dateTime`,`sum`,`state`,`timer`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderHistoryItem value) {
        // Each nullable wrapper is checked before binding, because unboxing a null Long or Double
        // would throw; absent values are stored as SQL NULL.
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
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDateTime());
        }
        if (value.getSum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getSum());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        if (value.getTimer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTimer());
        }
      }
    };
    this.__deletionAdapterOfOrderHistoryItem = new EntityDeletionOrUpdateAdapter<OrderHistoryItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OrdersHistory` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderHistoryItem value) {
        // A null dbId binds NULL, and in SQL "dbId = NULL" matches nothing, so such an item is
        // never deleted.
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
      }
    };
    // Compiled once and shared; deleteAll must pair every acquire with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OrdersHistory";
        return _query;
      }
    };
  }

  @Override
  public long insert(final OrderHistoryItem orderHistoryItem) {
    // Begin, mark successful, then end in finally: if the insert throws, endTransaction runs
    // without the success mark and rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite assigned to the new row.
      final long _result = __insertionAdapterOfOrderHistoryItem.insertAndReturnId(orderHistoryItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OrderHistoryItem orderHistoryItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected row count returned by handle is discarded, so deleting a missing row is
      // silent.
      __deletionAdapterOfOrderHistoryItem.handle(orderHistoryItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of OrdersHistory; this statement itself does not touch the OrderedItem
      // table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<OrderWithItems>> loadOrdersWithItems() {
    final String _sql = "SELECT * FROM OrdersHistory";
    // Pooled query with no bind arguments; it is released only in finalize below, once RxRoom
    // drops the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, true, new String[]{"OrderedItem","OrdersHistory"}, new Callable<List<OrderWithItems>>() {
      @Override
      public List<OrderWithItems> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "timer");
            // Maps each order dbId to the list that the relation fetch fills; duplicate dbIds
            // share one list.
            final LongSparseArray<ArrayList<OrderedItem>> _collectionOrderedItem = new LongSparseArray<ArrayList<OrderedItem>>();
            while (_cursor.moveToNext()) {
              // Orders whose dbId is NULL get no key here and end up with an empty item list
              // below.
              if (!_cursor.isNull(_cursorIndexOfDbId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfDbId);
                ArrayList<OrderedItem> _tmpOrderedItemsCollection = _collectionOrderedItem.get(_tmpKey);
                if (_tmpOrderedItemsCollection == null) {
                  _tmpOrderedItemsCollection = new ArrayList<OrderedItem>();
                  _collectionOrderedItem.put(_tmpKey, _tmpOrderedItemsCollection);
                }
              }
            }
            // Rewinds to before the first row so the second pass reads every order again.
            _cursor.moveToPosition(-1);
            // Fills the lists in place, so values already held in the map gain their items without
            // being replaced.
            __fetchRelationshipOrderedItemAsruMenuModelOrderedItem(_collectionOrderedItem);
            final List<OrderWithItems> _result = new ArrayList<OrderWithItems>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final OrderHistoryItem _item;
              final boolean _tmpIsNull;
              // The order object becomes null only when all seven columns are NULL; any one
              // non-null column produces an OrderHistoryItem.
              _tmpIsNull = _cursor.isNull(_cursorIndexOfDbId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfDateTime) && _cursor.isNull(_cursorIndexOfSum) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfTimer);
              if (_tmpIsNull) {
                _item = null;
              } else {
                _item = new OrderHistoryItem();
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
                final String _tmpNumber;
                _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                _item.setNumber(_tmpNumber);
                final Long _tmpDateTime;
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                  _tmpDateTime = null;
                } else {
                  _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                }
                _item.setDateTime(_tmpDateTime);
                final Double _tmpSum;
                if (_cursor.isNull(_cursorIndexOfSum)) {
                  _tmpSum = null;
                } else {
                  _tmpSum = _cursor.getDouble(_cursorIndexOfSum);
                }
                _item.setSum(_tmpSum);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                _item.setState(_tmpState);
                final Long _tmpTimer;
                if (_cursor.isNull(_cursorIndexOfTimer)) {
                  _tmpTimer = null;
                } else {
                  _tmpTimer = _cursor.getLong(_cursorIndexOfTimer);
                }
                _item.setTimer(_tmpTimer);
              }
              final ArrayList<OrderedItem> _tmpItemsCol;
              final long _tmpKey_1;
              // Example: an order with dbId 5 and two OrderedItem rows whose orderHistoryItemDbId
              // is 5 gets a list of two; an order with NULL dbId falls to the else branch.
              if (!_cursor.isNull(_cursorIndexOfDbId)) {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfDbId);
                _tmpItemsCol = _collectionOrderedItem.get(_tmpKey_1);
              } else {
                _tmpItemsCol = null;
              }
              ArrayList<OrderedItem> _tmpItems = _tmpItemsCol;
              // Guarantees items is never null: orders without a key or without matching rows get
              // a new empty list.
              if(_tmpItems == null) {
                _tmpItems = new ArrayList<OrderedItem>();
              }
              final OrderWithItems _tmpItem = new OrderWithItems();
              _tmpItem.order = _item;
              _tmpItem.items = _tmpItems;
              _result.add(_tmpItem);
            }
            // Marks the read transaction successful so endTransaction commits rather than rolls
            // back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is finalized; the query stays bound to this
        // Flowable until then.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<OrderHistoryItem>> getAllFlowable() {
    final String _sql = "SELECT * FROM OrdersHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"OrdersHistory"}, new Callable<List<OrderHistoryItem>>() {
      @Override
      public List<OrderHistoryItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "timer");
          // Presizes the list to the row count so adding rows does not resize it.
          final List<OrderHistoryItem> _result = new ArrayList<OrderHistoryItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderHistoryItem _item;
            _item = new OrderHistoryItem();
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
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            _item.setNumber(_tmpNumber);
            final Long _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            }
            _item.setDateTime(_tmpDateTime);
            final Double _tmpSum;
            if (_cursor.isNull(_cursorIndexOfSum)) {
              _tmpSum = null;
            } else {
              _tmpSum = _cursor.getDouble(_cursorIndexOfSum);
            }
            _item.setSum(_tmpSum);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmpState);
            final Long _tmpTimer;
            if (_cursor.isNull(_cursorIndexOfTimer)) {
              _tmpTimer = null;
            } else {
              _tmpTimer = _cursor.getLong(_cursorIndexOfTimer);
            }
            _item.setTimer(_tmpTimer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Appends to each list in _map the OrderedItem rows whose orderHistoryItemDbId equals that
   * list's key; it runs no transaction of its own and relies on the caller's.
   */
  private void __fetchRelationshipOrderedItemAsruMenuModelOrderedItem(
      final LongSparseArray<ArrayList<OrderedItem>> _map) {
    // An empty map returns at once, so no query with an empty IN list is ever built.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Example with limit L and 2L+3 keys: two recursive calls of L keys each, then one of 3; the
      // chunks share the original list objects, so their results land in _map.
      LongSparseArray<ArrayList<OrderedItem>> __mapTmp = new LongSparseArray<ArrayList<OrderedItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      while (__mapIndex < _map.size()) {
        __mapTmp.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipOrderedItemAsruMenuModelOrderedItem(__mapTmp);
          __mapTmp = new LongSparseArray<ArrayList<OrderedItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      // Sends the final partial chunk, which holds fewer than L keys.
      if (__tmpIndex > 0) {
        __fetchRelationshipOrderedItemAsruMenuModelOrderedItem(__mapTmp);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list limits rows to items of the orders in this chunk; without ORDER BY, items come
    // back in whatever order SQLite returns them.
    _stringBuilder.append("SELECT `orderHistoryItemDbId`,`dbId`,`id`,`imgBig`,`photos`,`title`,`sort`,`description`,`weight`,`cost`,`sectionTitle`,`sectionName`,`sectionId`,`isModificator`,`externalId`,`label_path`,`ordersCount`,`arguments`,`mods` FROM `OrderedItem` WHERE `orderHistoryItemDbId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, so the bind count equals _inputSize.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, so key i is bound at index i+1.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orderHistoryItemDbId");
      // Without the key column no row can be matched to an order, so every list is left as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Lookups use getColumnIndex, which returns -1 for a missing column; each field below is set
      // only when its index is not -1, leaving the default otherwise.
      final int _cursorIndexOfOrderHistoryItemDbId = CursorUtil.getColumnIndex(_cursor, "orderHistoryItemDbId");
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndex(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfImgBig = CursorUtil.getColumnIndex(_cursor, "imgBig");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndex(_cursor, "photos");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndex(_cursor, "sort");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndex(_cursor, "cost");
      final int _cursorIndexOfSectionTitle = CursorUtil.getColumnIndex(_cursor, "sectionTitle");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndex(_cursor, "sectionName");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndex(_cursor, "sectionId");
      final int _cursorIndexOfIsModificator = CursorUtil.getColumnIndex(_cursor, "isModificator");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndex(_cursor, "externalId");
      final int _cursorIndexOfLabelPath = CursorUtil.getColumnIndex(_cursor, "label_path");
      final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndex(_cursor, "ordersCount");
      final int _cursorIndexOfArguments = CursorUtil.getColumnIndex(_cursor, "arguments");
      final int _cursorIndexOfMods = CursorUtil.getColumnIndex(_cursor, "mods");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<OrderedItem> _tmpRelation = _map.get(_tmpKey);
          // Skips rows whose key has no list in the map, so only orders requested in this chunk
          // receive items.
          if (_tmpRelation != null) {
            final OrderedItem _item_1;
            _item_1 = new OrderedItem();
            if (_cursorIndexOfOrderHistoryItemDbId != -1) {
              final Long _tmpOrderHistoryItemDbId;
              if (_cursor.isNull(_cursorIndexOfOrderHistoryItemDbId)) {
                _tmpOrderHistoryItemDbId = null;
              } else {
                _tmpOrderHistoryItemDbId = _cursor.getLong(_cursorIndexOfOrderHistoryItemDbId);
              }
              _item_1.setOrderHistoryItemDbId(_tmpOrderHistoryItemDbId);
            }
            if (_cursorIndexOfDbId != -1) {
              final Long _tmpDbId;
              if (_cursor.isNull(_cursorIndexOfDbId)) {
                _tmpDbId = null;
              } else {
                _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
              }
              _item_1.setDbId(_tmpDbId);
            }
            if (_cursorIndexOfId != -1) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _item_1.setId(_tmpId);
            }
            if (_cursorIndexOfImgBig != -1) {
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfImgBig);
              // Stored text is turned back into the image object through ImgPreviewConverter, the
              // same class the insert side uses to produce it.
              _item_1.setImgBig(ImgPreviewConverter.toImgPreview(_tmp));
            }
            if (_cursorIndexOfPhotos != -1) {
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfPhotos);
              // photos text is parsed into its list form through StringListConverter, matching how
              // OrderedItemDao_Impl writes it.
              _item_1.setPhotos(StringListConverter.stringToNestedData(_tmp_1));
            }
            if (_cursorIndexOfTitle != -1) {
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _item_1.setTitle(_tmpTitle);
            }
            if (_cursorIndexOfSort != -1) {
              final String _tmpSort;
              _tmpSort = _cursor.getString(_cursorIndexOfSort);
              _item_1.setSort(_tmpSort);
            }
            if (_cursorIndexOfDescription != -1) {
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              _item_1.setDescription(_tmpDescription);
            }
            if (_cursorIndexOfWeight != -1) {
              final String _tmpWeight;
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
              _item_1.setWeight(_tmpWeight);
            }
            if (_cursorIndexOfCost != -1) {
              final String _tmpCost;
              _tmpCost = _cursor.getString(_cursorIndexOfCost);
              _item_1.setCost(_tmpCost);
            }
            if (_cursorIndexOfSectionTitle != -1) {
              final String _tmpSectionTitle;
              _tmpSectionTitle = _cursor.getString(_cursorIndexOfSectionTitle);
              _item_1.setSectionTitle(_tmpSectionTitle);
            }
            if (_cursorIndexOfSectionName != -1) {
              final String _tmpSectionName;
              _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
              _item_1.setSectionName(_tmpSectionName);
            }
            if (_cursorIndexOfSectionId != -1) {
              final String _tmpSectionId;
              _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
              _item_1.setSectionId(_tmpSectionId);
            }
            if (_cursorIndexOfIsModificator != -1) {
              final boolean _tmpIsModificator;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsModificator);
              // The flag is stored as an integer; any nonzero value reads as true and 0 as false.
              _tmpIsModificator = _tmp_2 != 0;
              _item_1.setModificator(_tmpIsModificator);
            }
            if (_cursorIndexOfExternalId != -1) {
              final String _tmpExternalId;
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
              _item_1.setExternalId(_tmpExternalId);
            }
            if (_cursorIndexOfLabelPath != -1) {
              final String _tmpLabelPath;
              _tmpLabelPath = _cursor.getString(_cursorIndexOfLabelPath);
              _item_1.setLabelPath(_tmpLabelPath);
            }
            if (_cursorIndexOfOrdersCount != -1) {
              final int _tmpOrdersCount;
              _tmpOrdersCount = _cursor.getInt(_cursorIndexOfOrdersCount);
              _item_1.setOrdersCount(_tmpOrdersCount);
            }
            if (_cursorIndexOfArguments != -1) {
              final String _tmpArguments;
              _tmpArguments = _cursor.getString(_cursorIndexOfArguments);
              _item_1.setArguments(_tmpArguments);
            }
            if (_cursorIndexOfMods != -1) {
              final String _tmpMods;
              _tmpMods = _cursor.getString(_cursorIndexOfMods);
              _item_1.setMods(_tmpMods);
            }
            // Appends in cursor order, so repeated calls add to, rather than replace, items
            // already in the list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
