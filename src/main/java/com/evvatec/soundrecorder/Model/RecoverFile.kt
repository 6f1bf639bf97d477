/*
 * Data holder that keeps size and duration as preformatted strings rather than numbers.
 */
package com.evvatec.soundrecorder.Model

data class RecoverFile(
    val name: String,
    val path: String,
    val sizeInMB: String,
    val duration: String
)
