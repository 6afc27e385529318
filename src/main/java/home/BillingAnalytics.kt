package home

/**
 * The string resources of the account picker button: the fuel names it reads out for a ledger and
 * the label above a property's postcode.
 */
object BillingAnalytics {
    val electricity: Int
        get() = R.string.account_picker_electricity

    val gas: Int
        get() = R.string.account_picker_gas

    val solar: Int
        get() = R.string.account_picker_solar

    val switchProperty: Int
        get() = R.string.account_picker_switch_property
}
