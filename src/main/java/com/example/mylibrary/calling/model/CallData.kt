package com.example.mylibrary.calling.model

/**
 * What CallLogFetcher.getCallLogs finds for one number: the listed calls and the counts.
 */
data class CallData(
    val callLogs: List<CallLog>,
    val callLogsCount: Int,
    val outgoingCallCount: Int,
    val incomingCallCount: Int,
    val missedCallCount: Int
)
