/*
 * Holds a user name and an account number as one immutable value.
 */
package app.dashboard

data class UserState(
    val userName: String,
    val accountNumber: String
)
