/*
 * Defines Room schema migrations. Each runs one SQL statement when Room upgrades a database from
 * the first version number to the second.
 */
package ru.quaretia.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Creates Fruit with an integer primary key id and a text name.
        database.execSQL(
                "CREATE TABLE `Fruit` (`id` INTEGER, "
                        + "`name` TEXT, PRIMARY KEY(`id`))")
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing Book rows get NULL in the new column.
        database.execSQL("ALTER TABLE Book "
                + " ADD COLUMN pub_year INTEGER")
    }
}

val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE State "
                + " ADD COLUMN state TEXT")
    }
}
