package app.dashboard2

/**
 * The drawables of the Cagnotte and Solar Wallet balance cards, by the names the cards use.
 */
object BalanceDrawables {
    val cagnotteIcon: Int = R.drawable.cagnotte_icon
    val cagnotteTrailingIcon: Int = R.drawable.cagnotte_trailing_icon
    val solarWalletBackground: Int = R.drawable.solar_wallet_background
}

/**
 * The strings of the Cagnotte and Solar Wallet balance cards: each title and the part of it that
 * is highlighted.
 */
object BalanceStrings {
    val cagnotteIconDescription: Int = R.string.cagnotte_icon_description
    val cagnotteTitle: Int = R.string.cagnotte_title
    val cagnotteHighlight: Int = R.string.cagnotte_highlight
    val solarWalletTitle: Int = R.string.solar_wallet_title
    val solarWalletHighlight: Int = R.string.solar_wallet_highlight
}
