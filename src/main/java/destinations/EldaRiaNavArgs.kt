package destinations

import account.model.Account

/** The EldaRia screen's argument: the account it shows. */
data class EldaRiaNavArgs(
    val account: Account,
)
