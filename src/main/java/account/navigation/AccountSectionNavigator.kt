package account.navigation

import app.navigation13.AccountNavigator

/**
 * Navigation of the account section; it goes through the app's navigator.
 */
class AccountSectionNavigator(private val navigator: AccountNavigator)
