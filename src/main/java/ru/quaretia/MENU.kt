/*
 * Process-wide holder for the menu database, logger, toast helper, factory and application
 * reference. MENU.init must run before any member is read, because the lateinit fields and the
 * application getter fail until it has. changeDb swaps in a database with a different name and
 * tells listeners through a broadcast.
 */
package ru.quaretia

import android.app.Application
import android.content.Intent
import androidx.room.Room
import java.io.IOException
import java.lang.ref.WeakReference
import ru.brisarex.interfaces.ILog
import ru.brisarex.interfaces.IToast
import ru.quaretia.db.MenuDatabase
import ru.quaretia.repositories.MenuRepository

object MENU {
    val DB_CHANGED_ACTION = "DB_CHANGED_ACTION"
    //region fields
    lateinit var db: MenuDatabase
    var endpoint: String? = null

    lateinit var log: ILog
    lateinit var toast: IToast
    lateinit var factory: Factory

    /**
     * Kept as a weak reference, so holding it does not keep the Application reachable.
     */
    private var sApplication: WeakReference<Application>? = null

    /**
     * Throws NullPointerException if init has not run or the referent is gone.
     */
    val application: Application
        get() = sApplication!!.get()!!
    //endregion

    @Throws(IOException::class)
    fun init(app: Application, log: ILog, toast: IToast, factory: Factory) {
        MENU.log = log
        sApplication = WeakReference(app)
        MENU.toast = toast
        MENU.factory = factory

        initDb(app, "menu_database")
    }

     /**
      * The database is rebuilt first, then the repository is reset so nothing keeps data from the
      * old one, and only then DB_CHANGED_ACTION is broadcast. For example, prefix "demo" opens
      * "demo_menu_database".
      */
     fun changeDb(app: Application, dbPrefix: String) {
        initDb(app,"${dbPrefix}_menu_database")
        MenuRepository.reset()
        App.getInstance().sendBroadcast(Intent(DB_CHANGED_ACTION))
    }

     private fun initDb(app: Application, dbName: String) {
        // If the stored schema version has no migration, Room drops and recreates the tables, so
        // their local data is lost instead of the open failing.
        db = Room.databaseBuilder(app, MenuDatabase::class.java, dbName)
            .fallbackToDestructiveMigration().build()
    }


}
