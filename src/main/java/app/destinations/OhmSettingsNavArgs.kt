package app.destinations

import account.model.Account

/**
 * Arguments needed to render the destination [OhmSettings].
 */
data class OhmSettingsNavArgs(
    val account: Account,
)
