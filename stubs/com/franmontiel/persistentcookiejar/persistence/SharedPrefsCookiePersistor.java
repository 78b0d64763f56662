// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar, cookies kept in SharedPreferences): written from this app's callers, not the real library.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/** One preference per cookie in "CookiePersistence": name, value, expiresAt, domain, path, flags, tab-separated. */
public class SharedPrefsCookiePersistor {

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : prefs.getAll().values()) {
            String[] f = ((String) value).split("\t", -1);
            Cookie.Builder b = new Cookie.Builder().name(f[0]).value(f[1]).expiresAt(Long.parseLong(f[2])).path(f[4]);
            if ("1".equals(f[7])) {
                b.hostOnlyDomain(f[3]);
            } else {
                b.domain(f[3]);
            }
            if ("1".equals(f[5])) {
                b.secure();
            }
            if ("1".equals(f[6])) {
                b.httpOnly();
            }
            cookies.add(b.build());
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) {
            editor.putString(SetCookieCache.key(c), c.name() + "\t" + c.value() + "\t" + c.expiresAt() + "\t" + c.domain()
                    + "\t" + c.path() + "\t" + (c.secure() ? 1 : 0) + "\t" + (c.httpOnly() ? 1 : 0) + "\t" + (c.hostOnly() ? 1 : 0));
        }
        editor.commit();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) {
            editor.remove(SetCookieCache.key(c));
        }
        editor.commit();
    }

    public void clear() {
        prefs.edit().clear().commit();
    }
}
