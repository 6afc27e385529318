/*
 * Reads a polymorphic error entry in two passes. It first scans the object for __typename, then,
 * for each type condition that matches, rewinds the reader and hands the whole object to the
 * fragment adapter for that type. The result carries the typename plus up to two fragment views,
 * each left null unless its condition matched. Writing emits __typename and then the fields of
 * whichever fragment views are present, into the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import mutations.CreateGasMeterReadingMutation.Error1
import mutations.CreateGasMeterReadingMutation.OnSerializerErrorType1
import mutations.CreateGasMeterReadingMutation.OnSerializerFieldErrorsType1
import app.graphql.api.TypeConditions

object ErrorResultAdapter2 : Adapter<Error1> {
    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error1 {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> {
                    typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    // The loop breaks instead of returning because the fragments still have to be
                    // parsed once the typename is known.
                    break
                }
            }
        }

        // Throws IllegalStateException when the object has no __typename, because the type
        // conditions below cannot be evaluated without it.
        check(typename != null) {
            "__typename was not found"
        }

        var onSerializerErrorType: OnSerializerErrorType1? = null
        if (TypeConditions.matches(
                TypeConditions.typeCondition("SerializerErrorType"),
                customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            // Moves the reader back to the start of the object so that ErrorDetailsAdapter sees
            // every field from the beginning. This depends on the reader supporting rewind.
            reader.rewind()
            onSerializerErrorType = ErrorDetailsAdapter.fromJson(reader, customScalarAdapters)
        }

        var onSerializerFieldErrorsType: OnSerializerFieldErrorsType1? = null
        // This check is independent of the first one, so both fragment views are filled if the
        // typename satisfies both conditions.
        if (TypeConditions.matches(
                TypeConditions.typeCondition("SerializerFieldErrorsType"),
                customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            onSerializerFieldErrorsType = FieldErrorsAdapter2.fromJson(reader, customScalarAdapters)
        }

        return Error1(
            __typename = typename,
            onSerializerErrorType = onSerializerErrorType,
            onSerializerFieldErrorsType = onSerializerFieldErrorsType,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error1) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written inline after __typename rather than under a nested key, so
        // they end up in the same JSON object.
        if (value.onSerializerErrorType != null) {
            ErrorDetailsAdapter.toJson(writer, customScalarAdapters, value.onSerializerErrorType)
        }
        if (value.onSerializerFieldErrorsType != null) {
            FieldErrorsAdapter2.toJson(writer, customScalarAdapters, value.onSerializerFieldErrorsType)
        }
    }
}
