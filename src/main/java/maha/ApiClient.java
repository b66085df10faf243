package maha;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the AEPS service for a base URL. The system property aeps.server (e.g.
 * http://127.0.0.1:8089) replaces the scheme and host of every base URL, keeping its path.
 */
public class ApiClient {

    public static ApiService getClient(String baseUrl) {
        String server = System.getProperty("aeps.server");
        if (server != null && !server.isEmpty()) {
            baseUrl = baseUrl.replaceFirst("^[a-z]+://[^/]+", server);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    private final Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build()
                .create(ApiService.class);
    }
}
