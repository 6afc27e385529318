/*
 * Supplies a booking link for an account and a general link; either may be absent.
 */
package smartmeter2

import app.energy3.InternalLink

interface GetSmartMeterLinksUseCase {
    val link: InternalLink?
    fun getLinkForAccount(accountNumber: String): InternalLink?
}
