package com.mimelio.day.challenges.ab;

/**
 * The app's Application, created by the host from the manifest. DataManager opens its
 * SharedPreferences through getInstance().
 */
public class Application extends android.app.Application {

    private static Application mInstance = null;

    public static Application getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }
}
