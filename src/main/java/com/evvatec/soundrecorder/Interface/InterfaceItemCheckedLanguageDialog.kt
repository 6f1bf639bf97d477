/*
 * Callback interface that reports which item was checked, by its integer position.
 */
package com.evvatec.soundrecorder.Interface

interface InterfaceItemCheckedLanguageDialog {
    fun itemChecked(position: Int)

}
