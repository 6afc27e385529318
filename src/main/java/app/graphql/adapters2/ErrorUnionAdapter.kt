/*
 * Converts the error union of CreateGasMeterReadingMutation between JSON and Error. A first pass
 * over the object reads only __typename, which must be present. For each of the two type
 * conditions that matches, the reader is rewound and the matching fragment adapter reads the whole
 * object again. On output, __typename is written first, followed by the fields of whichever
 * fragments are non-null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import mutations.CreateGasMeterReadingMutation.Error
import mutations.CreateGasMeterReadingMutation.OnSerializerErrorType
import mutations.CreateGasMeterReadingMutation.OnSerializerFieldErrorsType
import app.graphql.runtime.GraphQlApi.TypeConditions

object ErrorUnionAdapter : Adapter<Error> {
    /**
     * Only __typename is read in the first pass; all other keys are left for the fragment
     * adapters.
     */
    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
        var onSerializerErrorType: OnSerializerErrorType? = null
        var onSerializerFieldErrorsType: OnSerializerFieldErrorsType? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Without a typename neither fragment can be chosen, so this throws IllegalStateException
        // when the key was absent.
        check(typename != null) { "__typename was not found" }
        if (TypeConditions.matches(
                TypeConditions.typeConditionsOf("SerializerErrorType"),
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            // Fragment fields are read again from the start of the object
            reader.rewind()
            onSerializerErrorType = ErrorInfoAdapter.fromJson(reader, customScalarAdapters)
        }
        // This condition is evaluated on its own, so a typename that matches only
        // SerializerErrorType leaves onSerializerFieldErrorsType null.
        if (TypeConditions.matches(
                TypeConditions.typeConditionsOf("SerializerFieldErrorsType"),
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            // A rewind is needed again, because the earlier reads have already moved the reader
            // past the object's fields.
            reader.rewind()
            onSerializerFieldErrorsType = FieldErrorsAdapter.fromJson(reader, customScalarAdapters)
        }

        return Error(typename, onSerializerErrorType, onSerializerFieldErrorsType)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment adapters write without a preceding name, so their fields merge into the
        // current object next to __typename.
        if (value.onSerializerErrorType != null) {
            ErrorInfoAdapter.toJson(writer, customScalarAdapters, value.onSerializerErrorType)
        }
        if (value.onSerializerFieldErrorsType != null) {
            FieldErrorsAdapter.toJson(writer, customScalarAdapters, value.onSerializerFieldErrorsType)
        }
    }
}
