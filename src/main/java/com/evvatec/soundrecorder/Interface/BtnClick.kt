/*
 * Callback interface that reports a click as one positive-or-negative boolean.
 */
package com.evvatec.soundrecorder.Interface

interface BtnClick {
    fun itemClick(isPositive: Boolean)
}
