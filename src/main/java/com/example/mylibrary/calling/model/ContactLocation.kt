/*
 * An address with its type, both non-null mutable fields.
 */
package com.example.mylibrary.calling.model

data class ContactLocation(
    @JvmField var address: String,
    @JvmField var type: String
)
