/*
 * Wraps one private SharedPreferences file holding a language id, a first-run marker string and a
 * selected index. Each getter/setter pair shares one key constant.
 */
package com.eltara.christianemoji.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefere {

    /**
     * This value names both the preferences file and the key of the language id.
     */
    public static final String lang = "com.lendingclubph.UserId";
    public static final String select_id = "com.lendingclubph.select_id";
    public static final String is_first = "com.lendingclubph.is_first";


    SharedPreferences mSharedPreference;


    public SharedPrefere(Context mCtx) {
        mSharedPreference = mCtx.getSharedPreferences(lang, Context.MODE_PRIVATE);
    }

    public String getLangId() {
        // Returns "" until setLangId has stored a value.
        return mSharedPreference.getString(lang, "");
    }


    public void setLangId(String id) {
        SharedPreferences.Editor edit = mSharedPreference.edit();
        edit.putString(lang, id);
        // commit writes to disk synchronously on the calling thread, and its success result is
        // ignored.
        edit.commit();
    }


    public String getIs_first() {
        return mSharedPreference.getString(is_first, "");
    }


    public void setIs_first(String id) {
        SharedPreferences.Editor edit = mSharedPreference.edit();
        edit.putString(is_first, id);
        edit.commit();
    }

    public int getSelect_id() {
        // Defaults to 0 until setSelected_id is called.
        return mSharedPreference.getInt(select_id, 0);
    }


    public void setSelected_id(int id) {
        SharedPreferences.Editor edit = mSharedPreference.edit();
        edit.putInt(select_id, id);
        edit.commit();
    }

}
