/*
 * A fun interface, so a Kotlin lambda can serve as the handler receiving the clicked Recording.
 */
package com.evvatec.soundrecorder.Interface

import com.evvatec.soundrecorder.db.Recording

fun interface ItemClickRecording {
    fun itemClick(recording: Recording)

}
