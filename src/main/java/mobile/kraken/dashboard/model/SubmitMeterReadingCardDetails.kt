/*
 * Details for a submit-meter-reading card that all share entryTitle; Web carries a link, while
 * Native carries a property id and an optional meter id.
 */
package mobile.kraken.dashboard.model

import iq.d_2

import kq.j_2

import op.k_2

interface SubmitMeterReadingCardDetails {
    val entryTitle: k_2

    data class Web(
        override val entryTitle: k_2,
        val link: d_2
    ) : SubmitMeterReadingCardDetails

    data class Native(
        override val entryTitle: k_2,
        val propertyId: String,
        val meterId: j_2?
    ) : SubmitMeterReadingCardDetails
}
