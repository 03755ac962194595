/*
 * Keeps named string values as files under the app data directory. For example, the name "cfg"
 * maps to dataDir/values/cfg.db_value. setValue writes the text and readValue reads it back,
 * returning the caller's fallback when the file is missing or reading fails.
 */
package ru.quaretia.service;

import android.util.Log;

import java.io.File;

import ru.brisarex.FileUtils;
import ru.quaretia.App;

public class CacheStore {

    private static final String TAG = "CacheStore";

    /**
     * Builds dataDir/databases/dbName and creates the databases folder first if it is absent.
     */
    private static String getLocalFilePath(String dbName) {
        String dbDir = App.getInstance().getApplicationInfo().dataDir + "/databases";
        File fd = new File(dbDir + "/");
        // mkdir creates only the last folder and its result is ignored.
        if (!fd.exists())
            fd.mkdir();

        return dbDir + "/" + dbName;
    }

    private static String getDbInfoFilePath(String name) {
        String dbDir = App.getInstance().getApplicationInfo().dataDir + File.separator + "values";
        File fd = new File(dbDir + "/");
        if (!fd.exists())
            fd.mkdir();

        return dbDir + File.separator + name + ".db_value";
    }

    public static void setValue(String name, String text){
        try {
            FileUtils.writeToFile(getDbInfoFilePath(name), text);
        } catch (Throwable ex) {
            // Write failures are only logged, so the caller cannot tell whether the value was
            // stored.
            Log.e(TAG, ex.getMessage(), ex);
        }
    }

    public static String readValue(String name, String valIfFileNotExists) {
        try {
            String dbInfoPath = getDbInfoFilePath(name);
            File file = new File(dbInfoPath);
            if (!file.exists())
                return valIfFileNotExists;

            return FileUtils.readFileText(file.getAbsolutePath());

        } catch (Throwable ex) {
            // A read error gives the same fallback as a missing file.
            return valIfFileNotExists;
        }
    }
}
