/*
 * Event payload classes grouped in one holder class; each carries one or two values and has no
 * behavior.
 */
package com.evvatec.soundrecorder.Receiver

import com.evvatec.soundrecorder.Model.RecordingState

/** EventBus events AudioService posts to RecordingActivity. */
class Events {
    class RecordingStates(val recordingStatus: RecordingState)

    class onBack(val onBack: Boolean)

    class PauseResumeUiUpdatescreen(val isPaused: Boolean)

    class AudioAmplitudeEvent(val amplitude: Int, val totalElapsedTime: Long)
}
