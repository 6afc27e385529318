/*
 * Carries a warning through Android Parcels by writing its id, message and severity name, then
 * reading them back in that same order.
 */
package warning

import android.os.Parcel
import android.os.Parcelable

data class Warning(
    val id: String,
    val message: String,
    val severity: Severity
) : Parcelable {
    enum class Severity {
        LOW, MEDIUM, HIGH
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(message)
        // Severity is stored by name and restored with valueOf, so reading fails if a written name
        // no longer matches a constant.
        dest.writeString(severity.name)
    }

    companion object CREATOR : Parcelable.Creator<Warning> {
        override fun createFromParcel(parcel: Parcel): Warning {
            return Warning(
                id = parcel.readString()!!,
                message = parcel.readString()!!,
                severity = Severity.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Warning?> {
            return arrayOfNulls(size)
        }
    }
}
