package app.graphql

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField as apolloMissingField

/**
 * Reports a required response field that was absent or null; always throws.
 */
object FieldErrors {
    fun missingField(reader: JsonReader, name: String): Nothing = apolloMissingField(reader, name)
}
