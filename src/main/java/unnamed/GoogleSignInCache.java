/*
 * A single shared cache that reads stored sign-in data from a private shared-preferences file.
 * getInstance creates the instance on first use, under a static lock, from the application
 * context. getDefaultAccount first reads the default account id, then parses the JSON stored under
 * that id's prefixed key. Every preference read goes through a per-instance lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class GoogleSignInCache {
    private static final Lock instanceLock = new ReentrantLock();
    @GuardedBy("sLk")
    private static GoogleSignInCache instance;
    @GuardedBy("mLk")
    private final SharedPreferences prefs;
    private final Lock prefsLock = new ReentrantLock();

    private GoogleSignInCache(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /**
     * Joins the two parts with a colon. For example, ("googleSignInAccount", "42") gives
     * "googleSignInAccount:42". String.valueOf sizes the builder, so a null part counts as the
     * four characters "null".
     */
    private static String buildKey(String prefix, String key) {
        return new StringBuilder(String.valueOf(prefix).length() + 1 + String.valueOf(key).length())
                .append(prefix)
                .append(":")
                .append(key)
                .toString();
    }

    public static GoogleSignInCache getInstance(Context context) {
        Checks.checkNotNull(context, "context");
        // The lock makes the null check and the creation one step, so concurrent first calls end
        // up sharing one instance.
        instanceLock.lock();
        try {
            if (instance == null) {
                instance = new GoogleSignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    @Nullable
    private final GoogleSignInAccount loadAccount(String accountId) {
        // An empty or null id, a missing entry and malformed JSON all return null instead of
        // throwing.
        if (TextUtils.isEmpty(accountId)) {
            return null;
        }
        String json = getString(buildKey("googleSignInAccount", accountId));
        if (json == null) {
            return null;
        }
        try {
            return GoogleSignInAccount.a(json);
        } catch (JSONException e) {
            return null;
        }
    }

    @Nullable
    public GoogleSignInAccount getDefaultAccount() {
        // Two reads happen here: first the default id, then the account stored under that id.
        return loadAccount(getString("defaultGoogleSignInAccount"));
    }

    @Nullable
    protected String getString(String key) {
        // The unlock sits in finally, so the lock is released even if the read throws.
        this.prefsLock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            this.prefsLock.unlock();
        }
    }
}
