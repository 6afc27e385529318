/*
 * Reads and writes one entry of the error list of the electricity meter reading mutation, and an
 * entry can be of several GraphQL types. fromJson first scans for __typename. Then, for each
 * fragment type the typename matches, it rewinds the reader and lets ErrorMessageAdapter or
 * FieldErrorsAdapterJ read the same object again. toJson writes __typename and then lets each
 * non-null fragment adapter add its fields to the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import account.tariffcodes.CreateElectricityMeterReadingMutation

internal object ErrorResultAdapter : Adapter<CreateElectricityMeterReadingMutation.Error1> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateElectricityMeterReadingMutation.Error1 {
    var __typename: String? = null
    // This first pass looks only for __typename and stops at any other name, leaving the rest of
    // the object to the fragment adapters.
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Without __typename no fragment can be chosen, so reading fails here.
    val __typename_ = __typename ?: throw IllegalStateException("__typename was not found")
    // This is true when __typename_ is SerializerErrorType. For example, a typename of
    // SerializerFieldErrorsType leaves SerializerErrorTypeSecond null, and only the next check can
    // match.
    val SerializerErrorTypeSecond = if (possibleTypes("SerializerErrorType").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // rewind moves the reader back to the start of the object, so the fragment adapter sees
      // every field, including those skipped in the first pass.
      reader.rewind()
      ErrorMessageAdapter.fromJson(reader, customScalarAdapters)
    } else
    {
      null
    }
    // This test does not depend on the result above, so each of the two fragment values is set or
    // left null on its own.
    val SerializerErrorTypeFirst = if (possibleTypes("SerializerFieldErrorsType").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      FieldErrorsAdapterJ.fromJson(reader, customScalarAdapters)
    } else
    {
      null
    }
    return CreateElectricityMeterReadingMutation.Error1(
      __typename = __typename_,
      onSerializerErrorType = SerializerErrorTypeSecond,
      onSerializerFieldErrorsType = SerializerErrorTypeFirst
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateElectricityMeterReadingMutation.Error1
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment adapters are called without obj(), so their fields go into the same object,
    // right after __typename.
    if (value.onSerializerErrorType != null) {
      ErrorMessageAdapter.toJson(writer, customScalarAdapters, value.onSerializerErrorType)
    }
    if (value.onSerializerFieldErrorsType != null) {
      FieldErrorsAdapterJ.toJson(writer, customScalarAdapters, value.onSerializerFieldErrorsType)
    }
  }
}
