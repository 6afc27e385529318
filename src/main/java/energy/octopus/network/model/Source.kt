/*
 * Pairs each charge source constant with its raw string value.
 */
package energy.octopus.network.model

enum class Source(val rawValue: String) {
    BUMP_CHARGE("bump-charge"),
    UNKNOWN(""),
}
