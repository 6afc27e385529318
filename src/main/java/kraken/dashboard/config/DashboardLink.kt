package kraken.dashboard.config

/**
 * A configured dashboard URL template; its kind decides which link buildLink / buildPublicLink
 * turn it into.
 */
sealed class DashboardLink {
    abstract val url: String

    /** Opened signed in: the session tokens are attached when the link is built. */
    data class AuthenticatedUrl(override val url: String) : DashboardLink()

    /** Opened in the app without the session. */
    data class PublicUrl(override val url: String) : DashboardLink()

    /** Opened outside the app. */
    data class ExternalUrl(override val url: String) : DashboardLink()
}
