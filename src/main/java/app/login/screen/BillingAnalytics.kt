package app.login.screen

import app.resources.R

/**
 * The icons of the password field's show/hide toggle: one while the password is shown, the other
 * while it is hidden.
 */
object BillingAnalytics {
    val iconPasswordVisible: Int
        get() = R.drawable.ic_password_visible

    val iconPasswordHidden: Int
        get() = R.drawable.ic_password_hidden
}
