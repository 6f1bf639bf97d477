/*
 * Holds one contact's display data, phone numbers, emails, locations and caller-id data. The
 * constructors fill different subsets. The id/name forms start a numbers list, while the long
 * forms set the private number, email, photo and label fields and leave numbers null.
 * mainPhoneNumber derives a decoded number from the first entry in numbers. Equality and hashing
 * use contactId alone, so sets and maps treat contacts with the same id as one.
 */
package com.example.mylibrary.calling.model

import android.location.Address
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Objects

class Contact {
    var contactId: String? = null
    var contactDisplayName: String = ""
    var contactProfile: String? = null
    private var contactNumber: String? = null
    private var contactEmailId: String? = null
    private var photobyte: ByteArray? = null
    private var lableName: String? = null
    private var conutryName: String? = null
    private var stateName: String? = null
    var source: String? = null
    var primaryPhoneNumber: String = ""
    var lookupKey: String? = null
    /**
     * The JvmName pair gives Java callers getIsFavourite and setIsFavourite instead of the default
     * accessor names.
     */
    @get:JvmName("getIsFavourite")
    @set:JvmName("setIsFavourite")
    var isFavourite: Int = 0

    var isRecent: Boolean = false
    var numbers: ArrayList<ContactPhone>? = null
    private var streetName: String? = null
    /**
     * Left out of the contact's JSON form (AfterCallFragment): Gson can't write framework Address
     * objects.
     */
    @Transient
    var addresses: ArrayList<Address>? = null
    var emails: ArrayList<ContactEmail>? = null
    private var simName: String? = null
    var locations: ArrayList<ContactLocation>? = null
    private var isSectionHeader = false
    var callerIdData: CallerIdData? = null

    constructor()


    /**
     * numbers starts empty rather than null, so mainPhoneNumber returns null until a number is
     * added.
     */
    constructor(id: String?, name: String) {
        contactId = id
        contactDisplayName = name
        numbers = ArrayList()
    }

    /**
     * The single number becomes the first entry, with type "Mobile", so mainPhoneNumber returns it
     * decoded.
     */
    constructor(id: String, name: String, number: String, photo: String?) {
        contactId = id
        contactDisplayName = name
        this.contactProfile = photo

        numbers = ArrayList()
        numbers!!.add(ContactPhone(number, "Mobile"))
    }

    /**
     * contactNumber is kept in its own field and is not added to numbers, so mainPhoneNumber
     * returns null for contacts built this way.
     */
    constructor(
        contactDisplayName: String,
        contactNumber: String?,
        contactProfile: String?,
        contactEmailId: String?,
        photobyte: ByteArray,
        contactId: String?,
        lableName: String?,
        conutryName: String?,
        stateName: String?,
        simName: String?
    ) {
        this.contactDisplayName = contactDisplayName
        this.contactNumber = contactNumber
        this.contactProfile = contactProfile
        this.contactEmailId = contactEmailId
        this.photobyte = photobyte
        this.contactId = contactId
        this.lableName = lableName
        this.conutryName = conutryName
        this.stateName = stateName
        this.simName = simName
    }

    constructor(
        contactDisplayName: String,
        contactNumber: String?,
        contactProfile: String?,
        contactEmailId: String?,
        photobyte: ByteArray,
        contactId: String?,
        lableName: String?
    ) {
        this.contactDisplayName = contactDisplayName
        this.contactNumber = contactNumber
        this.contactProfile = contactProfile
        this.contactEmailId = contactEmailId
        this.photobyte = photobyte
        this.contactId = contactId
        this.lableName = lableName
    }


    /**
     * URL-decodes the first entry in numbers: "%2B15551234" gives "+15551234", while a literal "+"
     * turns into a space. Null or empty numbers gives null. A malformed escape such as "%G1"
     * throws IllegalArgumentException, which is not caught here.
     */
    val mainPhoneNumber: String?
        get() {
            if (numbers != null) {
                if (!numbers!!.isEmpty()) {
                    try {
                        return URLDecoder.decode(numbers!![0].number, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {

                        // Java always supports UTF-8, so this branch can't be reached in practice.
                        return ""
                    }
                }
            }
            return null
        }


    /**
     * Two contacts match on contactId alone, so two contacts with null ids are equal whatever
     * their names or numbers.
     */
    override fun equals(obj: Any?): Boolean {
        return if (obj === this) {
            true
        } else if (obj !is Contact) {
            false
        } else {
            obj.contactId == contactId
        }
    }

    /**
     * Hashes only contactId, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(contactId)
    }
}
