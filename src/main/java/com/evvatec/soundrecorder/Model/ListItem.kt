/*
 * Sealed list entry that is either a section header name or a wrapped Recording, so a when over it
 * needs no else branch.
 */
package com.evvatec.soundrecorder.Model

import com.evvatec.soundrecorder.db.Recording

sealed class ListItem {
    data class SectionHeader(val sectionName: String) : ListItem()
    data class Item(val recording: Recording) : ListItem()

}
