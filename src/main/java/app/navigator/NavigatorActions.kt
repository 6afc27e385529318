package app.navigator

import app.navigation13.AccountNavigator

/** Closes the current screen, as the navigator's closeScreen does. */
fun AccountNavigator.close() = closeScreen()

/** Goes back one screen, hiding the keyboard, as the navigator's goBack does by default. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun AccountNavigator.goBack() = goBack(hideKeyboard = true)
