/*
 * Models deeplink targets as URL templates that embed brace-delimited placeholder tokens. Path
 * wraps any template it is given, while each DeeplinkScreen subclass fixes its own template. The
 * companion catalogue lists the tokens that toWildcardPattern swaps for ".*", so a token left out
 * of it stays literal in a wildcard pattern.
 */
package kraken.dashboard.config

public sealed interface Deeplink {
    /**
     * Represents an app deeplink. For instance:
     * app://app.example/app/birthday-info
     */
    public val urlTemplate: String

    public data class Path(override val urlTemplate: String) : Deeplink

    companion object PlaceholderCatalog {
        /**
         * toWildcardPattern restarts its scan of this list after each replacement, so the order
         * only sets which token is replaced first.
         */
        val placeholders: List<PlaceholderToken> = listOf(
            PlaceholderTokens.agreementId,
            PlaceholderTokens.email,
            PlaceholderTokens.appVersion,
            PlaceholderTokens.energyType,
            PlaceholderTokens.userId,
            PlaceholderTokens.accountNumber,
            PlaceholderTokens.osVersion,
            PlaceholderTokens.platform,
            PlaceholderTokens.propertyId,
            PlaceholderTokens.screenId,
            PlaceholderTokens.args,
            PlaceholderTokens.masqueradingUser,
        )
    }

    public sealed class DeeplinkScreen(override val urlTemplate: String) : Deeplink {
        public data object Devices : DeeplinkScreen("app://mobile.example/home/Devices")

        public data object NotificationSettings : DeeplinkScreen("app://mobile.example/app/notifications-settings")

        /**
         * The template always carries the required {masqueradingUser} token, so buildDeeplink
         * needs a non-blank value for it.
         */
        public data class Masquerading(private val token: String) : DeeplinkScreen(
            "app://mobile.example/app/masquerade/${PlaceholderTokens.masqueradingUser}"
        )

        /**
         * The query part puts the optional {args} token after the required {screenId}, joined by
         * "?".
         */
        public data class CyvoNex(private val screenId: String, private val arguments: String) :
            DeeplinkScreen(
                urlTemplate = "app://mobile.example/backend-screen/" +
                    "${PlaceholderTokens.screenId}?${PlaceholderTokens.args}"
            )
    }
}
