/*
 * Serializable id wrapper; construction rejects empty or whitespace-only strings.
 */
package agreement

import kotlinx.serialization.Serializable

@Serializable
data class BrisaTecId(val id: String) {
    init {
        require(id.isNotBlank()) { "Tried to create BrisaTecId with the string \"$id\"." }
    }
}
