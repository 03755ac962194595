package ru.http;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ru.brisarex.FileUtils;

/**
 * The app's one HTTP client: blocking form POSTs, and page loads that fall back to the last copy
 * kept in the cache folder when the network fails.
 */
public class Http {
    /**
     * One client for the app, so every call shares its connection pool and dispatcher threads.
     */
    public static final Http instance = new Http();

    private final OkHttpClient client = new OkHttpClient();

    public static Http getInstance() {
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public String performPost(String url) throws IOException {
        return performPost(url, Collections.<Pair<String, String>>emptyList());
    }

    /**
     * Posts the pairs as an url-encoded form and returns the reply's text; a reply with an error
     * status throws.
     */
    public String performPost(String url, List<Pair<String, String>> params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Pair<String, String> param : params) {
            form.add(param.first, param.second);
        }
        // execute blocks until the reply is read; on Android's main thread it throws
        // NetworkOnMainThreadException.
        return text(client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute());
    }

    /**
     * Loads the page on OkHttp's thread and keeps its text; when the load fails, the kept copy is
     * handed on instead, and onFailure comes only when there is none.
     */
    public void loadWithCache(Context context, final String url, final PageLoadCallback callback) {
        // One file per url hashCode in hex; the system may clear the cache folder, so the kept
        // copy can vanish.
        final File file = new File(new File(context.getCacheDir(), "pages"), Integer.toHexString(url.hashCode()));
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                String page;
                try {
                    page = text(response);
                    // An IOException from the status, the body or the write is handled like a
                    // network failure.
                    file.getParentFile().mkdirs();
                    FileUtils.writeToFile(file.getPath(), page);
                } catch (IOException e) {
                    // This is the Callback's own onFailure, so the kept copy is still tried.
                    onFailure(call, e);
                    return;
                }
                // Both outcomes reach the callback on OkHttp's thread, not the main thread.
                callback.onResponse(page);
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                String page;
                try {
                    page = FileUtils.readFileText(file.getPath());
                } catch (IOException noCopy) {
                    // Passes on the load's error, not the read's.
                    callback.onFailure(e);
                    return;
                }
                callback.onResponse(page);
            }
        });
    }

    private static String text(Response response) throws IOException {
        // Closes the response, and with it the body, on every path.
        try (Response r = response) {
            if (!r.isSuccessful()) {
                throw new IOException("HTTP " + r.code() + " " + r.request().url());
            }
            return r.body().string();
        }
    }

    public interface PageLoadCallback {
        void onFailure(IOException e);

        void onResponse(String page);
    }
}
