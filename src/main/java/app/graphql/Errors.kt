package app.graphql

import com.apollographql.apollo.api.json.JsonReader

/**
 * Response-reading errors raised by the generated adapters.
 */
object Errors {
    /** A required response field was absent or null; always throws. */
    fun missingField(reader: JsonReader, name: String): Nothing = FieldErrors.missingField(reader, name)
}
