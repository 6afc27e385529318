/*
 * Maps enrollment status strings to enum constants, with UNKNOWN__ catching any unmatched string.
 * The schema lists only the three real statuses and leaves UNKNOWN__ out.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType

enum class DalvozaEnrollmentStatus(
    val rawValue: String
) {
    ENROLLED("ENROLLED"),
    UNENROLLED_NEVER_ENROLLED("UNENROLLED_NEVER_ENROLLED"),
    UNENROLLED_PREVIOUSLY_ENROLLED("UNENROLLED_PREVIOUSLY_ENROLLED"),
    UNKNOWN__("UNKNOWN__");

    companion object Companion {
        /**
         * Same result as fromRawValue, so it never throws on an unrecognised string.
         */
        fun safeValueOf(rawValue: String): DalvozaEnrollmentStatus = fromRawValue(rawValue)
        val schema: EnumType = EnumType(
            "DalvozaEnrollmentStatus",
            listOf(
                DalvozaEnrollmentStatus.ENROLLED.rawValue,
                DalvozaEnrollmentStatus.UNENROLLED_NEVER_ENROLLED.rawValue,
                DalvozaEnrollmentStatus.UNENROLLED_PREVIOUSLY_ENROLLED.rawValue
            )
        )

        fun fromRawValue(rawValue: String): DalvozaEnrollmentStatus {
            // A linear scan over entries; an unmatched string such as "PAUSED" yields UNKNOWN__.
            return DalvozaEnrollmentStatus.entries.firstOrNull { it.rawValue == rawValue } ?: DalvozaEnrollmentStatus.UNKNOWN__
        }
    }
}
