/*
 * Immutable data holder for a file's path, name, added time, size and duration.
 */
package com.evvatec.soundrecorder.Model

data class Mp3File(
    val path: String,
    val fileName: String,
    val dateAdded: Long,
    val size: Long,
    val duration: Long

)
