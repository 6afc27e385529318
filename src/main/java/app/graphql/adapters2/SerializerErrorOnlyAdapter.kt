/*
 * Reads the innermost error object of the gas reading mutation. __typename is read first. When
 * TypeConditions.matches accepts it for SerializerErrorType, the reader is rewound and
 * ErrorDetailsAdapter2 reads the fragment fields from the same object; otherwise the fragment
 * stays null. Because of the rewind, callers must supply a buffered object reader.
 */
package app.graphql.adapters2

import app.graphql.api.Adapters
import app.graphql.api.TypeConditions
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import mutations.CreateGasMeterReadingMutation.Error2
import mutations.CreateGasMeterReadingMutation.OnSerializerErrorType2

/**
 * The deepest error level of the gas reading mutation: __typename, and the SerializerErrorType
 * fields read again from the same object when the type matches.
 */
object SerializerErrorOnlyAdapter : Adapter<Error2> {
    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error2 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An error object without __typename fails here with IllegalStateException, before any
        // fragment is read.
        check(typename != null) {
            "__typename was not found"
        }

        // Stays null unless the type condition matches.
        var onSerializerErrorType: OnSerializerErrorType2? = null
        if (TypeConditions.matches(
                TypeConditions.typeCondition("SerializerErrorType"),
                customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            onSerializerErrorType = ErrorDetailsAdapter2.fromJson(reader, customScalarAdapters)
        }

        return Error2(
            __typename = typename,
            onSerializerErrorType = onSerializerErrorType,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error2) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written into this object after __typename, and only when the
        // fragment was read.
        if (value.onSerializerErrorType != null) {
            ErrorDetailsAdapter2.toJson(writer, customScalarAdapters, value.onSerializerErrorType)
        }
    }
}
