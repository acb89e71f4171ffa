package com.dordavan.hht6.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every screen. Each live screen is registered under its class from onCreate to onDestroy.
 */
public class BaseAppCompatActivity extends Activity {
    /**
     * One entry per class, so a second instance of a screen replaces the first.
     */
    private static final Map<Class<?>, BaseAppCompatActivity> activities = new HashMap<>();

    /**
     * Null when no screen of that class is live.
     */
    public static BaseAppCompatActivity getActivity(Class<?> cls) {
        return activities.get(cls);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.put(getClass(), this);
    }

    @Override
    protected void onDestroy() {
        // Removes only if the entry still maps to this instance, so an older instance ending late
        // keeps a newer one registered.
        activities.remove(getClass(), this);
        super.onDestroy();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
