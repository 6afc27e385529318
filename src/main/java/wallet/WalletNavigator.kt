package wallet

import app.navigation13.AccountNavigator

/**
 * Navigation of the wallet (payment methods) section; it goes through the app's navigator.
 */
class WalletNavigator(private val navigator: AccountNavigator)
