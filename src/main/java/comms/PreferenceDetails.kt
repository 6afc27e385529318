package comms

/**
 * What a communication preference needs from the user, shown beside its toggle: the contact
 * method of the preference toggles (plain, or a mobile number).
 */
typealias PreferenceDetails = app.settings2.ContactMethod
