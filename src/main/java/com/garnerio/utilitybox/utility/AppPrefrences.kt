/*
 * Wraps one private SharedPreferences file so callers can read and write string and boolean values
 * by key. Missing keys read as null or false, and each setter commits synchronously on the calling
 * thread.
 */
package com.garnerio.utilitybox.utility

import android.content.Context
import android.content.SharedPreferences

class AppPrefrences(val context: Context) {
    private var sharedPreferences: SharedPreferences? = null

    init {
        // The file is opened once here, so every getter and setter works on this same instance.
        sharedPreferences = context.getSharedPreferences("Social Piller NGO", Context.MODE_PRIVATE)
    }

    fun getStringValue(key: String?): String? {
        return sharedPreferences!!.getString(key, null)
    }

    fun setStringValue(key: String?, value: String?) {
        edit().putString(key, value).commit()
    }

    fun getBooleanValue(key: String?): Boolean {
        return sharedPreferences!!.getBoolean(key, false)
    }

    fun setBooleanValue(key: String?, value: Boolean) {
        edit().putBoolean(key, value).commit()
    }

    /**
     * Returns a fresh editor each time, and nothing is saved until the caller calls commit or
     * apply on it.
     */
    fun edit(): SharedPreferences.Editor {
        return sharedPreferences!!.edit()
    }


}
