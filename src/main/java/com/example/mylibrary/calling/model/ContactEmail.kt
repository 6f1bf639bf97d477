/*
 * An email address with its type, both non-null mutable fields.
 */
package com.example.mylibrary.calling.model

data class ContactEmail(
    @JvmField var address: String,
    @JvmField var type: String
)
