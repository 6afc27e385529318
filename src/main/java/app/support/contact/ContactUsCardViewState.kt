/*
 * Holds the card's support experience and an optional navigation state, which may be null.
 */
package app.support.contact

import faq.Experience

data class ContactUsCardViewState(
    val supportExperience: Experience,
    val navigationState: NavigationState?,
)
