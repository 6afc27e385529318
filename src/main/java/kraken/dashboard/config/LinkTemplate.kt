package kraken.dashboard.config

import app.energy3.ExternalLink
import app.energy3.InternalLink as LinkResult
import app.energy3.PublicLink
import app.energy3.toAuthenticatedLink
import uri.Uri2

/**
 * Every {name} in the string must match a given token, optional ones included, or this throws;
 * isRequired is copied from the matching token.
 */
fun String.parseTokens(tokens: List<PlaceholderToken>): Set<PlaceholderToken> =
    Regex("\\{([^}]+)\\}")
        .findAll(this)
        .map { "{${it.groupValues[1]}}" }
        .map { token ->
            tokens.firstOrNull { it.token == token }
                ?.let { PlaceholderToken(token, it.required) }
                ?: throw IllegalArgumentException("Placeholder token '$token' does not have an associated value.")
        }
        .toSet()

/**
 * Asserts that all required placeholder parameters are provided.
 *
 * Validates that every required parameter in the dashboard link parameter has a non-blank
 * replacement provided in the varargs. Optional parameters are not validated for presence.
 *
 * @param replacements Variable number of parameter-value pairs to validate.
 * Each Pair contains a [PlaceholderToken] and its corresponding replacement [String].
 *
 * @throws IllegalArgumentException if any required parameters are missing or have blank values.
 * The exception message lists all missing parameter names.
 *
 */
private fun DashboardLink.requireParameters(vararg replacements: Pair<PlaceholderToken, String>) {
    // A placeholder in the url with no pair in replacements throws here, so optional placeholders
    // still need a pair, even a blank one.
    val requiredParameters = url.parseTokens(replacements.map { it.first })

    // With duplicate tokens, the last pair's value is the one checked.
    val providedParameters = replacements.toMap()

    val missingRequired = requiredParameters
        .filter { it.required }
        .filter { providedParameters[it].isNullOrBlank() }

    require(missingRequired.isEmpty()) {
        "Missing or blank required parameters: ${missingRequired.joinToString { it.token }}"
    }
}

/**
 * Builds a link from the dashboard configuration, replacing all placeholders with provided values.
 *
 * @param token Session token for authentication (required for some link types).
 * @param refreshToken Optional refresh token for session renewal.
 * @param replacements Variable number of parameter-value pairs for placeholder replacements.
 * Required parameters must be provided with non-blank values.
 * @return A [LinkResult] containing the built link.
 *
 * Example:
 * ```
 * val link = dashboardLink.buildLink(
 * token = "session-token",
 * refreshToken = "refresh-token",
 * PlaceholderToken("{accountNumberId}") to "12345"
 *)
 * ```
 */
fun DashboardLink.buildLink(
    token: String,
    refreshToken: String?,
    vararg replacements: Pair<PlaceholderToken, String>,
): LinkResult {
    requireParameters(*replacements)

    // Authenticated links are handled here; every other kind goes through buildPublicLink, which
    // validates again.
    return when (val link = this) {
        is DashboardLink.AuthenticatedUrl -> url.replaceTokens(replacements.toList())
            .toAuthenticatedLink(token, refreshToken)

        else -> link.buildPublicLink(*replacements)
    }
}

/**
 * Builds a public link from the dashboard configuration, replacing all placeholders with provided values.
 *
 * @param replacements Variable number of parameter-value pairs for placeholder replacements.
 * @return A [LinkResult] containing the built link.
 *
 * Example:
 * ```
 * val link = dashboardLink.buildPublicLink(
 *     PlaceholderToken("{accountNumberId}") to "12345",
 * )
 * ```
 */
fun DashboardLink.buildPublicLink(
    vararg replacements: Pair<PlaceholderToken, String>,
): LinkResult {
    requireParameters(*replacements)

    val uri = url.replaceTokens(replacements.toList())

    return when (this) {
        is DashboardLink.PublicUrl -> PublicLink(uri)

        is DashboardLink.ExternalUrl -> ExternalLink(uri)

        else -> error(
            "You must provide a token and optional refreshToken to create an Authenticated Link."
        )
    }
}

/**
 * Replaces placeholder tokens in the string with provided values and converts to Uri.
 *
 * @param replacementTokens List of parameter-value pairs for replacement where the first is the [PlaceholderToken]
 * and the second is its replacement value.
 *
 * @return A [Uri2] with all placeholders replaced.
 */
internal fun String.replaceTokens(
    replacementTokens: List<Pair<PlaceholderToken, String>>,
): Uri2 {
    var result = this

    // Pairs apply in list order and replace every occurrence: "{id}/{id}" with "{id}" to "7" gives
    // "7/7". A value containing another placeholder can be replaced by a later pair.
    replacementTokens.forEach { (token, value) ->
        if (result.contains(token.token)) {
            result = result.replace(token.token, value)
        }
    }

    return Uri2.parse(result)
}
