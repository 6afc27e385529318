/*
 * Holds one page of referrals with the cursor for asking for the next page and a flag saying
 * whether more exist.
 */
package eldaria

import kotlinx.datetime.LocalDate

data class EldaRiaPageContainer(
    val hasNextPage: Boolean,
    val cursor: String?,
    val items: List<Referral>
) {
    data class Referral(
        val id: String,
        val joinDate: LocalDate?,
        val name: String,
        val paymentStatus: ReferralStatus
    )

    companion object {

        /**
         * Starting value: no items, no cursor and no further page.
         */
        val EMPTY = EldaRiaPageContainer(
            items = emptyList(),
            cursor = null,
            hasNextPage = false
        )
    }
}
