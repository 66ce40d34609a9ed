package common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Gives the code that identifies this install to the API server. It is made once and kept in
 * preferences, so it stays the same across restarts.
 */
public final class UserCodeProvider {

    private UserCodeProvider() {
    }

    public static synchronized String getUserCode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String userCode = preferences.getString("usercode", null);
        if (userCode == null) {
            userCode = UUID.randomUUID().toString();
            preferences.edit().putString("usercode", userCode).apply();
        }
        return userCode;
    }
}
