/*
 * A caller's name and number; either may be null.
 */
package com.example.mylibrary.calling.model

data class CallerIdData(
    @JvmField var name: String?,
    @JvmField var number: String?
)
