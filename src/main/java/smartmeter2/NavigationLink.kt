/*
 * Wraps a link as either a booking or a register-interest destination; both expose it through
 * link.
 */
package smartmeter2

import app.energy3.InternalLink

sealed class NavigationLink(val link: InternalLink) {

    data class Booking(val bookSmartMeterLink: InternalLink) :
        NavigationLink(bookSmartMeterLink)

    data class RegisterInterest(val bookSmartMeterLink: InternalLink) :
        NavigationLink(bookSmartMeterLink)
}
