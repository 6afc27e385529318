package app.api

import com.apollographql.apollo.api.json.JsonReader

/**
 * Errors for required fields absent from a response.
 */
object FieldErrors {
    fun missingField(reader: JsonReader, name: String): Nothing =
        com.apollographql.apollo.api.missingField(reader, name)
}
