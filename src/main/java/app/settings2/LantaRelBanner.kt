package app.settings2

/**
 * A delivery method the customer can pick for their communications, with the contact it is sent
 * to.
 */
sealed class LantaRelBanner {
    data class Primary(val primaryContact: String) : LantaRelBanner()

    data class Secondary(val secondaryContact: String) : LantaRelBanner()
}
