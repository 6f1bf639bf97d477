/*
 * Immutable snapshot of recording status, elapsed time, target file and amplitude; changes are
 * made with copy().
 */
package com.evvatec.soundrecorder.Model

data class RecordingState(
    val isRecording: Boolean,
    val isPaused: Boolean,
    val elapsedTime: Long,
    val filePath: String,
    val filename: String,
    val amplitude: Int
)
