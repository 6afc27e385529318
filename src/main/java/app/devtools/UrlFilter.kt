/*
 * True when the string contains, ignoring case, any match text from the proxy's blocking rules.
 */
package app.devtools

internal fun String.matchesAnyRule(): Boolean =
    ProxyRuntime.getBlockingRules().any { rule ->
        rule.getMatchingRules().any { match -> contains(match, ignoreCase = true) }
    }
