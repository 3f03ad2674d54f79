/*
 * Holds a user's alert settings (email address, motion sensitivity, push and email toggles) as
 * mutable fields and carries them through Android Parcels. writeToParcel writes the fields, and
 * CREATOR rebuilds the object through the Parcel constructor, which reads them back in the same
 * order.
 */
package com.welvarel.data

import android.os.Parcel
import android.os.Parcelable

data class AlertSetupBuilder(
        var emailAddress: String = "",
        var seekBarMotionSensitivity: Int = 0,
        var isPushEnabled: Boolean = true,
        var isEmailEnabled: Boolean = true,
        var usingPreviousSettings: Boolean = false
): Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly. A null string throws on the !! assertion,
     * and any nonzero byte counts as true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()) {
    }

    /**
     * Booleans are written as single bytes, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emailAddress)
        parcel.writeInt(seekBarMotionSensitivity)
        parcel.writeByte(if (isPushEnabled) 1 else 0)
        parcel.writeByte(if (isEmailEnabled) 1 else 0)
        parcel.writeByte(if (usingPreviousSettings) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlertSetupBuilder> {
        override fun createFromParcel(parcel: Parcel): AlertSetupBuilder {
            return AlertSetupBuilder(parcel)
        }

        override fun newArray(size: Int): Array<AlertSetupBuilder?> {
            return arrayOfNulls(size)
        }
    }
}
