package com.evvatec.soundrecorder.Interface

interface InterfaceItemCheckedLangauageDialog {
    /**
     * Position is a bare Int index, so implementers must check its range.
     */
    fun itemChecked(position: Int)

}
