/*
 * Lazily builds the Retrofit client on first use and keeps it in a static field, so every later
 * caller shares it; Gson turns response bodies into model objects such as FeedBack.
 */
package sollebex.nikunj.nicklock.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import sollebex.nikunj.nicklock.util.C;

public class ApiClient {

    private static Retrofit retrofit;

    /**
     * One Retrofit for the feedback server; replies are handed back on the main thread.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            // The base URL comes from C, and each callback Runnable is posted through a new
            // Handler on the main looper, so callbacks may update views.
            retrofit = new Retrofit.Builder()
                    .baseUrl(C.FEEDBACK_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }
}
