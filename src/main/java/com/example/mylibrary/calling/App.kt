/*
 * Keeps the Application object in a static field, set when it is constructed, so getContext can
 * return it from anywhere.
 */
package com.example.mylibrary.calling

import android.app.Application
import android.content.Context

class App: Application() {

    companion object {
        private var instance: App? = null

        fun getContext(): Context {
            return instance!!
        }
    }

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
    }
}
