package com.evvatec.soundrecorder.View

/** App theme, stored by name in PreferenceUtil. */
enum class Theme {
    SYSTEM,
    LIGHT,
    DARK
}
