/*
 * Writes OrderedItem rows into the OrderedItem table, one item or a batch at a time, through a
 * single insert adapter built in the constructor. Each write first asserts it is not inside a
 * suspending transaction, then runs in its own transaction that commits only if every row binds
 * and inserts. The image and photo fields pass through converters before binding;
 * OrderHistoryItemDao_Impl reads them back with the same converter classes and links items to
 * orders through orderHistoryItemDbId.
 */
package ru.quaretia.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.quaretia.db.converters.ImgPreviewConverter;
import ru.quaretia.db.converters.StringListConverter;
import ru.quaretia.model.OrderedItem;

public final class OrderedItemDao_Impl implements OrderedItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderedItem> __insertionAdapterOfOrderedItem;

  public OrderedItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderedItem = new EntityInsertionAdapter<OrderedItem>(__db) {
      @Override
      public String createQuery() {
        // Bind indexes 1 to 19 in bind follow this column order exactly; any column change must be
        // made in both places.
        return "INSERT OR ABORT INTO `OrderedItem` (`orderHistoryItemDbId`,`dbId`,`id`,`imgBig`,`photos`,`title`,`sort`,`description`,`weight`,`cost`,`sectionTitle`,`sectionName`,`sectionId`,`isModificator`,`externalId`,`label_path`,`ordersCount`,`arguments`,`mods`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderedItem value) {
        // This column links the item to an order's dbId; a NULL here means the joined order read
        // never finds this item.
        if (value.getOrderHistoryItemDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrderHistoryItemDbId());
        }
        if (value.getDbId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDbId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        final String _tmp;
        // The converter's output is checked, not the field, so whatever null it returns is stored
        // as NULL.
        _tmp = ImgPreviewConverter.toString(value.getImgBig());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = StringListConverter.nestedDataToString(value.getPhotos());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getSort() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSort());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWeight());
        }
        if (value.getCost() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCost());
        }
        if (value.getSectionTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSectionTitle());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSectionName());
        }
        if (value.getSectionId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSectionId());
        }
        final int _tmp_2;
        // The boolean is stored as 1 or 0; the loader reads any nonzero value back as true.
        _tmp_2 = value.isModificator() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        if (value.getExternalId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExternalId());
        }
        if (value.getLabelPath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLabelPath());
        }
        // ordersCount is bound from a primitive int, so this column is never NULL.
        stmt.bindLong(17, value.getOrdersCount());
        if (value.getArguments() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getArguments());
        }
        if (value.getMods() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMods());
        }
      }
    };
  }

  @Override
  public long insert(final OrderedItem orderedItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite assigned to the inserted item.
      final long _result = __insertionAdapterOfOrderedItem.insertAndReturnId(orderedItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final OrderedItem... orderedItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in one transaction: if any row fails under OR ABORT, the exception skips
      // setTransactionSuccessful and every row of the batch is rolled back; an empty array inserts
      // nothing and commits.
      __insertionAdapterOfOrderedItem.insert(orderedItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
