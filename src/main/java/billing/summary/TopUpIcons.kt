package billing.summary

/**
 * The icons of a top-up history row: the row's own icon and the fuel icon beside its title.
 */
object TopUpIcons {
    val generic: Int = R.drawable.top_up_generic
    val electricity: Int = R.drawable.top_up_electricity
    val gas: Int = R.drawable.top_up_gas
}
