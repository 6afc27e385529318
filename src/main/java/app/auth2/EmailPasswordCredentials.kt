/*
 * Credential pair whose toString prints asterisks in place of the password.
 */
package app.auth2

data class EmailPasswordCredentials(
    val user: String,
    val password: String,
) {
    override fun toString() = "EmailPasswordCredentials(user=$user, password=****)"
}
