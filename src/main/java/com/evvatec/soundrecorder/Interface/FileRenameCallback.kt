/*
 * Callback interface that hands the implementer a newly saved file name.
 */
package com.evvatec.soundrecorder.Interface

interface FileRenameCallback {
    fun onFileNameSaved(newFileName: String)
}
