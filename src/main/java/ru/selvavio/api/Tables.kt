/*
 * Lets the user pick the device's table in three ways: from a scanned code, from a list of song
 * tables, or from a full list of DJ and song tables shown after a DJ password is accepted by the
 * server. Each selection that goes through ends in setTable, which sends the table and device id
 * through TablesApi on an IO thread. setTable then shows a toast on the main thread, stores the
 * number in AppPreferences and calls onSuccess. Leaving a song table while songs are ordered first
 * asks whether to delete, leave or move them, and those SongsApi calls run in a Kovenant
 * background task. The IChangeTable listener supplies the contexts, the loading indicator and
 * error reporting; the dialog paths need its activity to be non-null.
 */
package ru.selvavio.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.util.Pair

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import nl.komponents.kovenant.task

import ru.brisarex.AppJSONObject
import ru.brisarex.exceptions.NotReportException
import ru.http.Http
import ru.selvavio.restaurant.R

object Tables {
    /**
     * Handles the text of a scan result: null means the scan was cancelled and is reported as an
     * error, and a number selects that table.
     */
    fun changeTableByIntent(contents: String?, changeTable: IChangeTable) {
        if (contents == null) {
            changeTable.notifyError("Отменено")
        } else {
            // Non-numeric text such as "abc" maps to -1, and a scanned "-1" is then treated the
            // same way, as a failed scan.
            val tableNum = try {
                contents.toInt()
            } catch (e: Throwable) {
                e.printStackTrace()
                -1
            }
            if (tableNum == -1) {
                changeTable.notifySuccess("Неудачное сканирование! Попробуйте ещё раз")
            } else {
                setTable(tableNum, changeTable)
            }
        }
    }

    fun setTable(tableNum: Int, changeTable: IChangeTable) {
        try {
            changeTable.setLoading(true)
            // The request runs on the IO scheduler and its callbacks on the main thread, so the
            // toasts and listener calls below run on the UI thread.
            TablesApi.changeTable(changeTable.applicationContext, tableNum, DeviceUtils.getDeviceId(changeTable.applicationContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    changeTable.setLoading(false)
                    // A server-side error is only logged; the stored table number stays unchanged
                    // and onSuccess is not called.
                    if (response.error != null) {
                        response.error?.let {
                            changeTable.logError(Exception(it.message))
                        }
                    } else {
                        val activity = changeTable.activity ?: changeTable.applicationContext
                        // This is the table the server reports, which shadows the requested
                        // argument; a missing value counts as unselected.
                        val tableNum = response.tableNum?.toInt() ?: TablesApi.UNSELECTED_TABLE_NUM
                        // The unselected and waiter checks run before the DJ check, so a number
                        // that matches more than one is labelled by the first match.
                        if (TablesApi.UNSELECTED_TABLE_NUM == tableNum) {
                            Toast.makeText(activity,
                                "Выбор стола сброшен", Toast.LENGTH_LONG).show()
                        } else if (TablesApi.isGarcon(tableNum)) {
                            Toast.makeText(activity,
                                "Выбран стол официанта", Toast.LENGTH_LONG).show()
                        } else if (TablesApi.isDj(changeTable.applicationContext, tableNum)) {
                            Toast.makeText(activity,
                                "Выбран стол DJ", Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(activity,
                                "Выбран стол #" + tableNum, Toast.LENGTH_LONG).show()
                        }
                        // Stored as a string; the dialogs read it back with getTableNumInt to
                        // preselect the current table and to ignore choosing it again.
                        AppPreferences.setTableNum(changeTable.applicationContext, tableNum.toString())
                        changeTable.onSuccess()
                    }
                }, { e -> changeTable.logError(e) })
        } catch (e: Throwable) {
            // Catches exceptions thrown while the request chain is built or subscribed, before any
            // callback runs.
            changeTable.logError(e)
        }
    }

    /**
     * Shows a password prompt that cannot be dismissed by back or outside taps; listener.activity
     * must be non-null or the !! throws.
     */
    fun startShowSelectTableDialog(listener: IChangeTable) {
        val view = View.inflate(listener.activity, R.layout.password_dialog, null)
        val text = view.findViewById<EditText>(R.id.editText)
        val dialog = AlertDialog.Builder(listener.activity!!, R.style.AppAlertDialogStyle)
            .setTitle("Введите пароль")
            .setView(view)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                startCheckPasswordAsync(text.text.toString(), listener) { showSelectTableDialog(listener) }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.show()
    }

    /**
     * Posts the password for the "dj" account to the check_password action; the block throws on a
     * server "error" object or when success is not true, which sends control to fail.
     */
    fun startCheckPasswordAsync(password: String, listener: IChangeTable, onSuccessAction: () -> Any) {
        listener.setLoading(true)
        task {
            val params = ArrayList<Pair<String, String>>()
            params.add(Pair("name", "dj"))
            params.add(Pair("password", password))
            val all = Http.getInstance().performPost(SelvaVioApi.apiUrl() + "?action=check_password", params.toList())
            val jsonObject = AppJSONObject.createJSONObject(all)
            if (jsonObject.has("error")) {
                // optString with a null default returns null when errorMsg is absent, so the
                // fallback text is used.
                throw NotReportException(jsonObject.getJSONObject("error").optString("errorMsg", null) ?: "errorMsg is null")
            } else if (!jsonObject.optBoolean("success")) {
                throw NotReportException("Неизвестная ошибка логина")
            }
        } success {
            AppPreferences.setDjPassword(listener.applicationContext, password)
            // Posted to the main looper because the action opens a dialog, and the Kovenant
            // callback may not run on the UI thread.
            Handler(Looper.getMainLooper()).post { onSuccessAction() }
        } fail {
            listener.notifyError(it.message ?: "Пароль неверный")
        } always {
            listener.setLoading(false)
        }
    }

    /**
     * Lists only song tables with nothing preselected; pressing the positive button without a
     * choice reports UNSELECTED_TABLE_NUM.
     */
    fun showSelectClientTableDialog(context: Context, listener: OnSelectTableListener) {
        val names = ArrayList<String>()
        val numbers = ArrayList<Int>()
        TablesApi.getSongsTablesNums(context).forEach { num ->
            names.add(String.format(context.getString(R.string.table_num_format), num))
            numbers.add(num)
        }
        var selectedTableNum = TablesApi.UNSELECTED_TABLE_NUM
        AlertDialog.Builder(context, R.style.AppAlertDialogStyle)
            .setTitle("Выберите стол")
            .setSingleChoiceItems(names.toTypedArray(), -1) { _, which -> selectedTableNum = numbers[which] }
            .setPositiveButton("Выбрать") { _, _ -> listener.onTableSelected(selectedTableNum) }
            .setNegativeButton("Отмена", null)
            .show()
    }

    /**
     * Builds parallel lists: the unselected entry, then DJ tables, then song tables. For example,
     * DJ numbers [100] and song tables [1, 2] give numbers [UNSELECTED, 100, 1, 2], and a stored
     * table 2 preselects index 3.
     */
    fun showSelectTableDialog(changeTableListener: IChangeTable) {
        val names = ArrayList<String>()
        val numbers = ArrayList<Int>()
        names.add("Стол не выбран")
        numbers.add(TablesApi.UNSELECTED_TABLE_NUM)
        val djTablesNums = TablesApi.getDjTablesNums(changeTableListener.applicationContext)
        val djTablesNames = TablesApi.getDjTablesNames(changeTableListener.applicationContext)
        for (i in djTablesNums.indices) {
            // Names are read at the same indices as the numbers, so getDjTablesNames must return
            // at least as many entries as getDjTablesNums.
            names.add(djTablesNames[i])
            numbers.add(djTablesNums[i])
        }
        TablesApi.getSongsTablesNums(changeTableListener.applicationContext).forEach { num ->
            names.add(String.format(changeTableListener.applicationContext.getString(R.string.table_num_format), num))
            numbers.add(num)
        }
        // indexOf gives -1 when the stored table is not listed, which leaves nothing checked;
        // getOrElse then turns -1 into UNSELECTED if the user confirms without picking.
        var selectedTableIndex = numbers.indexOf(AppPreferences.getTableNumInt(changeTableListener.applicationContext))
        AlertDialog.Builder(changeTableListener.activity!!, R.style.AppAlertDialogStyle)
            .setTitle("Выберите стол")
            .setSingleChoiceItems(names.toTypedArray(), selectedTableIndex) { _, which -> selectedTableIndex = which }
            .setPositiveButton("Выбрать") { _, _ -> changeTable(changeTableListener, numbers.getOrElse(selectedTableIndex) { TablesApi.UNSELECTED_TABLE_NUM }) }
            .setNegativeButton("Отмена", null)
            .show()
    }

    /**
     * A choice equal to the stored table is ignored. DJ tables are applied directly, while any
     * other number, including unselected, may first ask what to do with ordered songs.
     */
    fun changeTable(changeTableListener: IChangeTable, tableNum: Int) {
        if (tableNum == AppPreferences.getTableNumInt(changeTableListener.applicationContext)) return
        // dj tables
        if (TablesApi.getDjTablesNums(changeTableListener.applicationContext).contains(tableNum)) {
            setTable(tableNum, changeTableListener)
            // songs tables
        } else {
            showChangeTableSongsActionDialog(changeTableListener, tableNum)
        }
    }

    /**
     * Follows the same path as startShowSelectTableDialog, but this prompt can be cancelled and
     * its view is inflated through the application context's layout inflater service.
     */
    private fun showDJTablePasswordDialog(listener: IChangeTable) {
        val inflater = listener.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.password_dialog, null)
        val text = view.findViewById<EditText>(R.id.editText)
        AlertDialog.Builder(listener.activity!!, R.style.AppAlertDialogStyle)
            .setTitle("Введите пароль")
            .setView(view)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                val password = text.text.toString()
                startCheckPasswordAsync(password, listener) { showSelectTableDialog(listener) }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showChangeTableSongsActionDialog(changeTableListener: IChangeTable, tableNum: Int) {
        // The songs question is asked only when the current table is not a DJ table and the
        // listener reports ordered songs; otherwise the table is applied straight away.
        if (!TablesApi.isDj(changeTableListener.applicationContext, AppPreferences.getTableNumInt(changeTableListener.applicationContext))
            && changeTableListener.hasSongs()
        ) {
            // Moving songs is offered only for a real target table; with the two-item list, which
            // is never 2.
            val items = if (tableNum != TablesApi.UNSELECTED_TABLE_NUM)
                arrayOf("Удалить заказанные песни",
                    "Перейти, оставив заказы за прежним столом",
                    "Перенести песни за новый стол")
            else arrayOf("Удалить заказанные песни",
                "Перейти, оставив заказы за прежним столом")
            AlertDialog.Builder(changeTableListener.activity!!, R.style.AppAlertDialogStyle)
                .setTitle("Выберите действие")
                .setItems(items) { _, which ->
                    when (which) {
                        0 -> changeTableAndDeleteAll(changeTableListener, tableNum)
                        1 -> changeTableAndLeaveSongs(changeTableListener, tableNum)
                        2 -> changeTableAndMoveSongs(changeTableListener, tableNum)
                    }
                }.show()
        } else {
            setTable(tableNum, changeTableListener)
        }
    }

    /**
     * Deletes this device's songs in the background, then applies the table; if the deletion fails
     * it is logged and setTable is not reached.
     */
    fun changeTableAndDeleteAll(listener: IChangeTable, tableNum: Int) {
        listener.setLoading(true)
        task {
            SongsApi.deleteTableSongs(listener.applicationContext, DeviceUtils.getDeviceId(listener.applicationContext))
            tableNum
        } success { table ->
            setTable(table, listener)
        } fail {
            listener.logError(it)
        } always {
            listener.setLoading(false)
        }
    }

    fun changeTableAndMoveSongs(listener: IChangeTable, tableNum: Int) {
        listener.setLoading(true)
        task {
            // Songs are moved before the table request; if moving throws, the rest of the block
            // and setTable are skipped.
            SongsApi.moveTableSongs(listener.applicationContext, DeviceUtils.getDeviceId(listener.applicationContext), tableNum)
            TablesApi.changeTable(listener.applicationContext, tableNum, DeviceUtils.getDeviceId(listener.applicationContext))
            // The number passed to success is handed to setTable, which makes the server update,
            // shows the toast and stores the value.
            tableNum
        } success { table ->
            setTable(table, listener)
        } fail {
            listener.logError(it)
        } always {
            listener.setLoading(false)
        }
    }

    /**
     * Leaves the songs on the old table and only changes the device's table, again finishing
     * through setTable on success.
     */
    fun changeTableAndLeaveSongs(listener: IChangeTable, tableNum: Int) {
        listener.setLoading(true)
        task {
            TablesApi.changeTable(listener.applicationContext, tableNum, DeviceUtils.getDeviceId(listener.applicationContext))
            tableNum
        } success { table ->
            setTable(table, listener)
        } fail {
            listener.logError(it)
        } always {
            listener.setLoading(false)
        }
    }
}
