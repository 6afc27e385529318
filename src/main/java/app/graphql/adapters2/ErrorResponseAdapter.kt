/*
 * Decodes and encodes the error entry of the electricity meter reading mutation, which is a union
 * chosen by __typename. A first pass reads only __typename. Then, for each type condition accepted
 * by TypeConditions.matches, the reader is rewound and the whole object is decoded by that
 * fragment's adapter: ErrorDetailAdapter for SerializerErrorType and FieldErrorsAdapterK for
 * SerializerFieldErrorsType. Fragments that do not match stay null. toJson writes __typename and
 * lets each non-null fragment adapter add its fields to the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.CreateElectricityMeterReadingMutation
import app.graphql.runtime.GraphQlApi.TypeConditions

object ErrorResponseAdapter : Adapter<CreateElectricityMeterReadingMutation.Error> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreateElectricityMeterReadingMutation.Error {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without __typename there is nothing to match against, so error throws
        // IllegalStateException here.
        val typename = __typename ?: error("__typename was not found")

        var onSerializerErrorType: CreateElectricityMeterReadingMutation.OnSerializerErrorType? = null
        // The condition is tested against the false variables and deferred fragment identifiers
        // carried by customScalarAdapters. The last argument is null in both checks.
        if (TypeConditions.matches(
                TypeConditions.typeSet("SerializerErrorType"),
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null,
            )
        ) {
            // Rewinding is required because the typename pass has already moved past the object's
            // fields.
            reader.rewind()
            onSerializerErrorType = ErrorDetailAdapter.fromJson(reader, customScalarAdapters)
        }

        var onSerializerFieldErrorsType: CreateElectricityMeterReadingMutation.OnSerializerFieldErrorsType? = null
        if (TypeConditions.matches(
                TypeConditions.typeSet("SerializerFieldErrorsType"),
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null,
            )
        ) {
            reader.rewind()
            onSerializerFieldErrorsType = FieldErrorsAdapterK.fromJson(reader, customScalarAdapters)
        }

        return CreateElectricityMeterReadingMutation.Error(
            __typename = typename,
            onSerializerErrorType = onSerializerErrorType,
            onSerializerFieldErrorsType = onSerializerFieldErrorsType,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateElectricityMeterReadingMutation.Error,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Fragments are written in the same order they are read, with the serializer error first.
        value.onSerializerErrorType?.let { ErrorDetailAdapter.toJson(writer, customScalarAdapters, it) }
        value.onSerializerFieldErrorsType?.let { FieldErrorsAdapterK.toJson(writer, customScalarAdapters, it) }
    }
}
