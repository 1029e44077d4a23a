/*
 * Keeps a simple login session in a private SharedPreferences file: createLoginSession stores a
 * logged-in flag and the username, isLoggedIn and getUsername read them back, and logoutUser wipes
 * the file.
 */
package daldelio.pk;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    // Shared preferences file name
    private static final String PREF_NAME = "UserSession";

    // Shared preferences keys
    private static final String IS_LOGGED_IN = "isLoggedIn";
    private static final String KEY_USERNAME = "username";

    private final SharedPreferences sharedPreferences;
    private final SharedPreferences.Editor editor;

    public SessionManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // One editor is created here and reused by every write, so each method's changes are
        // committed by its own apply call.
        editor = sharedPreferences.edit();
    }

    /**
     * Create a login session
     * @param username User's username
     */
    public void createLoginSession(String username) {
        editor.putBoolean(IS_LOGGED_IN, true);
        editor.putString(KEY_USERNAME, username);
        editor.apply();
    }

    /**
     * Check if the user is logged in
     * @return boolean
     */
    public boolean isLoggedIn() {
        return sharedPreferences.getBoolean(IS_LOGGED_IN, false);
    }

    /**
     * Clear all session data (Logout)
     */
    public void logoutUser() {
        // Clears every key in the preferences file, not only the two session keys.
        editor.clear();
        editor.apply();
    }

    /**
     * Get the username
     * @return String
     */
    public String getUsername() {
        // Returns null when no session was created, or after logout.
        return sharedPreferences.getString(KEY_USERNAME, null);
    }
}
