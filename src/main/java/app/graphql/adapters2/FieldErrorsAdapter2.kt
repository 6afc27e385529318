/*
 * Converts a field-level error group of the gas reading mutation: a nullable field name plus a
 * nullable list of nested errors. Each list element goes to SerializerErrorOnlyAdapter through
 * obj(true), so the element object is buffered before that adapter reads it, and toJson uses the
 * same adapter chain so both directions agree on shape.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.NullableStringAdapter
import mutations.CreateGasMeterReadingMutation
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object FieldErrorsAdapter2 : Adapter<CreateGasMeterReadingMutation.OnSerializerFieldErrorsType1> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreateGasMeterReadingMutation.OnSerializerFieldErrorsType1 {
        var field: String? = null
        var errors: List<CreateGasMeterReadingMutation.Error2>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The chain order matters: nullable wraps the whole list, so a null errors value
                // is accepted, but the list elements themselves are not nullable.
                1 -> errors = SerializerErrorOnlyAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateGasMeterReadingMutation.OnSerializerFieldErrorsType1(
            field = field,
            errors = errors,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateGasMeterReadingMutation.OnSerializerFieldErrorsType1,
    ) {
        writer.name("field")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.field)
        writer.name("errors")
        SerializerErrorOnlyAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }

    private val RESPONSE_NAMES = listOf("field", "errors")
}
