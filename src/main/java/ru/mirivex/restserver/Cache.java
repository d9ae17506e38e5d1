package ru.mirivex.restserver;

import android.content.Context;

/**
 * Holds the application context that the server hands to controller methods
 */
public class Cache {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        Cache.context = context;
    }
}
