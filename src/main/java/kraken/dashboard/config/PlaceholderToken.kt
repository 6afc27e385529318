/*
 * Wraps placeholder text with a required flag and rejects malformed text at construction. Equality
 * and hashing cover both fields, so "{x}" required and "{x}" optional act as different map keys.
 */
package kraken.dashboard.config

class PlaceholderToken(val token: String, val required: Boolean = true) {
    init {
        // The whole string must be braces around at least one non-"}" character, so "{}" or
        // "accountNumber" throws IllegalArgumentException.
        require(token.matches(Regex("\\{[^}]+\\}"))) {
            "PlaceholderToken must follow the {TOKEN} pattern with curly braces. Invalid token: '$token'"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceholderToken) return false
        if (token != other.token) return false
        if (required != other.required) return false
        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + required.hashCode()
        return result
    }

    override fun toString(): String = token
}
