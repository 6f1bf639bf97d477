package org.priroto.commons.extensions

import android.content.Context
import android.content.Intent

/** The launcher intent of this app, or null when it has none. */
fun Context.getLaunchIntent(): Intent? = packageManager.getLaunchIntentForPackage(packageName)
