/*
 * Lets ViewModelProvider create a RecordingViewModel bound to the given repository. Asking for any
 * other ViewModel class throws IllegalArgumentException.
 */
package com.evvatec.soundrecorder.db

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RecordingViewModelFactory(private val repository: RecordingRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of RecordingViewModel.
        if (modelClass.isAssignableFrom(RecordingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RecordingViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
