package app.settings2

/**
 * Different ways of displaying a user's contact method
 */
sealed class ContactMethod {
    data object Simple : ContactMethod()
    /**
     * mobileNumber is nullable, so display code must handle a missing number.
     */
    data class Mobile(
        val mobileNumber: String?,
    ) : ContactMethod()
}
