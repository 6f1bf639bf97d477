/*
 * Phone number with its type. Only the primary constructor's number and type drive the generated
 * equals, hashCode, toString and copy.
 */
package com.example.mylibrary.calling.model

data class ContactPhone(
    @JvmField var number: String,
    @JvmField var type: String
) {
    /**
     * label and isPrimary live in the body, so copy() resets them to 0 and false.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var isPrimary: Boolean = false

    constructor(number: String, type: String, isPrimary: Boolean) : this(number, type) {
        this.isPrimary = isPrimary
    }

    constructor(number: String, type: String, label: Int, isPrimary: Boolean) : this(number, type) {
        this.label = label
        this.isPrimary = isPrimary
    }
}
