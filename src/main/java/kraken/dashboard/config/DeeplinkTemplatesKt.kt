package kraken.dashboard.config

import app.navigation.PlatformDeeplink

/**
 * Converts [Deeplink] into a platform-specific [PlatformDeeplink] by validating required parameter and replacing 
 * the appropriate tokens.
 *
 * Replaces required parameters in [replacements].
 */
public fun Deeplink.buildDeeplink(vararg replacements: Pair<PlaceholderToken, String>): PlatformDeeplink {
    // Validation runs first, so a missing required value throws before any token is replaced.
    this.requireParameters(*replacements)
    return this.urlTemplate.replaceTokens(replacements.toList())
}

private fun Deeplink.requireParameters(vararg replacements: Pair<PlaceholderToken, String>) {
    val tokens = this.urlTemplate.parseTokens(replacements.map { it.first }.toList())
    val values = replacements.toMap()
    // A required token fails when its value is null, empty or whitespace; with duplicate keys,
    // toMap keeps the last value.
    val missing = tokens.filter { it.required && values[it].isNullOrBlank() }
    require(missing.isEmpty()) {
        "Missing or blank required parameters: ${missing.joinToString { it.token }}"
    }
}

/**
 * Converts a [Deeplink] into a platform-specific wildcard used for opening all platform deeplinks.
 *
 * It does this by scanning for known placeholders in the [Deeplink.urlTemplate] and replacing it with an appropriate
 * wildcard capture to allow a deeplink listener to receive all urls that matches the rest of the string.
 *
 * @return A string representing wildcard pattern.
 */
fun Deeplink.toWildcardPattern(): String {
    var result = urlTemplate

    // Keep iterating through all placeholders until no more wildcards can be matched.
    loop@ while (true) {
        // The scan restarts after each replacement. replace swaps every occurrence and .* has no
        // braces, so the loop ends. Example: {screenId}?{args} becomes .*?.*
        for (placeholder in Deeplink.PlaceholderCatalog.placeholders) {
            if (result.contains(placeholder.token)) {
                result = result.replace(placeholder.token, ".*")
                continue@loop
            }
        }
        break
    }

    return result
}
