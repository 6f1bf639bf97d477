package com.example.mylibrary.calling.model

/**
 * One call-log row as CallLogFetcher reads it: duration in seconds, callTimeStamp in milliseconds.
 */
data class CallLog(
    val number: String,
    val name: String,
    val duration: Long,
    val callTimeStamp: Long,
    val type: String,
    val day: String,
    val time: String
)
