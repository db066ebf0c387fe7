/*
 * Application subclass whose onCreate fills companion fields with the app context, itself and a
 * preferences wrapper for global access; these stay null until onCreate runs.
 */
package com.bridavo.socialpillars.utils

import android.app.Application
import android.content.Context
import com.bridavo.socialpillars.models.projects.GetProjectsResponse
import com.garnerio.utilitybox.utility.AppPrefrences

class Controller: Application() {
    override fun onCreate() {
        super.onCreate()
        ctx = applicationContext
        mInstance = this
        appPreferences = AppPrefrences(this)
    }

    companion object {
        var mInstance: Controller? = null
        var ctx: Context? = null
        var appPreferences: AppPrefrences? = null
        var projectList: GetProjectsResponse? = null
    }
}
