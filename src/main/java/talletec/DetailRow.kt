/*
 * Display rows that pair a title with either a text or an instant value.
 */
package talletec

import datetime.Instant

sealed interface DetailRow {
    val title: DetailTitle

    data class Text(
        override val title: DetailTitle,
        val value: String
    ) : DetailRow

    data class Date(
        override val title: DetailTitle,
        val value: Instant
    ) : DetailRow

    /**
     * Fixed set of row titles; each is a singleton compared by identity or equals.
     */
    sealed class DetailTitle {
        data object UpdateBankReference : DetailTitle()
        data object UpdateBankAuthorisationCode : DetailTitle()
        data object UpdateBankMerchantName : DetailTitle()
        data object AccountHolderHint : DetailTitle()
        data object UpdateBankName : DetailTitle()
        data object UpdateBankEffectiveFrom : DetailTitle()
        data object UpdateBankAccount : DetailTitle()
    }
}
