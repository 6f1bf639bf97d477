/*
 * Stores one recording as a Room row in the recordings table, and writes it to and reads it from a
 * Parcel by hand. An id of 0, the default, lets Room pick the key on insert. writeToParcel and
 * CREATOR must keep the same field order, since a Parcel stores values without names.
 */
package com.evvatec.soundrecorder.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved recording. localDateTime is the UTC date-time string the recording was made at;
 * day, month (1-12) and year are kept apart for grouping.
 */
@Entity(tableName = "recordings")
data class Recording(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    var fileName: String = "",
    var filePath: String = "",
    var duration: Long = 0L,
    val localDateTime: String = "",
    val day: Int = 0,
    val month: Int = 0,
    val year: Int = 0,
    var latlong: String = "",
    var location: String = "",
    val isFavorite: Boolean = false,
    val isStereo: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(fileName)
        parcel.writeString(filePath)
        parcel.writeLong(duration)
        parcel.writeString(localDateTime)
        parcel.writeInt(day)
        parcel.writeInt(month)
        parcel.writeInt(year)
        parcel.writeString(latlong)
        parcel.writeString(location)
        // Booleans are written as 1 or 0 and read back as true only for 1.
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (isStereo) 1 else 0)
    }

    /**
     * 0: no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Recording> {
            // Reads in exactly the order written. A null string read back becomes an empty string
            // instead of failing.
            override fun createFromParcel(parcel: Parcel): Recording = Recording(
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt() == 1,
                parcel.readInt() == 1
            )

            override fun newArray(size: Int): Array<Recording?> = arrayOfNulls(size)
        }
    }
}
