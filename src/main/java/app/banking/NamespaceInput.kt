package app.banking

import com.apollographql.apollo.api.Optional

/**
 * One namespaced detail of UpdateUserInput. For value, Absent omits the field and Present(null)
 * sends an explicit null.
 */
data class NamespaceInput(
    val namespace: String,
    val value: Optional<String?> = Optional.Absent,
)
