package billing.summary

/**
 * The string resources of a top-up history row; each takes one argument (the UTRN or the meter's
 * serial number).
 */
object TopUpStrings {
    val utrnSubtitle: Int = R.string.top_up_utrn_subtitle
    val electricityTitle: Int = R.string.top_up_electricity_title
    val gasTitle: Int = R.string.top_up_gas_title
}
