/*
 * Shared placeholder tokens for deeplink templates; a token is required unless built with required
 * = false.
 */
package kraken.dashboard.config

object PlaceholderTokens {
    val accountNumber = PlaceholderToken("{accountNumber}")
    val propertyId = PlaceholderToken("{propertyId}")
    val agreementId = PlaceholderToken("{agreementId}")
    val energyType = PlaceholderToken("{energyType}")
    /**
     * Optional, as {args} is; buildDeeplink accepts it blank or absent.
     */
    val email = PlaceholderToken("{email}", required = false)
    /**
     * The property name userId differs from the token text {krakenId} that templates contain.
     */
    val userId = PlaceholderToken("{krakenId}")
    val platform = PlaceholderToken("{platform}")
    /**
     * These two use snake_case token text, unlike the camelCase tokens around them.
     */
    val osVersion = PlaceholderToken("{os_version}")
    val appVersion = PlaceholderToken("{app_version}")
    val screenId = PlaceholderToken("{screenId}")
    /**
     * Optional, so buildDeeplink accepts it blank or absent.
     */
    val args = PlaceholderToken("{args}", required = false)
    val masqueradingUser = PlaceholderToken("{masqueradingUser}")
}
