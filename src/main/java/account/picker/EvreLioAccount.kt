package account.picker

import account.model.Account

/**
 * Model class to hold account item model for property picker
 *
 * Code Agreement: [EvreLioState] can be a [Property] or [Empty] state
 *
 * @see [EvreLioState]
 */
data class EvreLioAccount(
    val account: Account,
    val balance: String?,
    val options: List<EvreLioState>,
) {
    /**
     * Every state carries an account, so callers can read it without matching on the subtype.
     */
    sealed class EvreLioState(
        open val account: Account,
    ) {
        data class Property(
            override val account: Account,
            val title: String,
            val propertyId: String,
        ) : EvreLioState(account)

        /**
         * Option with no title or property id.
         */
        data class Empty(
            override val account: Account,
        ) : EvreLioState(account)
    }
}
