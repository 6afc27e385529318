package app.contact2

/**
 * The contact us content: its sections, as the contact us API returns them.
 */
typealias ContactUs = ContactSections
