package contactoptions

import app.contact2.ContactSections

/**
 * The contact options the contact us screen shows once loaded.
 */
typealias ContactUsOptions = ContactSections
