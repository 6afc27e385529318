/*
 * Optional support details: an FAQ link plus support email address and subject.
 */
package app.tormevik.model

import faq.Email

data class FentaNiaProductDetails(
    val faqLink: String?,
    val supportEmail: Email.Address?,
    val supportEmailSubject: Email.Subject?
)
