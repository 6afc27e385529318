/*
 * Handles one error entry of the electricity meter reading mutation, where only the
 * SerializerErrorType variant carries extra fields. fromJson scans for __typename. When it matches
 * SerializerErrorType, fromJson rewinds the reader so ErrorResponseAdapter2 reads the whole object
 * again. toJson writes __typename followed by the fragment's fields when they are present.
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

internal object SerializerErrorAdapter : Adapter<CreateElectricityMeterReadingMutation.Error2> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateElectricityMeterReadingMutation.Error2 {
    var __typename: String? = null
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // An entry without __typename cannot be matched to a fragment, so reading fails.
    val __typename_ = __typename ?: throw IllegalStateException("__typename was not found")
    // Any other typename leaves onSerializerErrorType null but keeps __typename, so error types
    // outside this fragment still parse.
    val onSerializerErrorType = if (possibleTypes("SerializerErrorType").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Rewinding lets ErrorResponseAdapter2 read fields that the first pass skipped.
      reader.rewind()
      ErrorResponseAdapter2.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    return CreateElectricityMeterReadingMutation.Error2(
      __typename = __typename_,
      onSerializerErrorType = onSerializerErrorType
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateElectricityMeterReadingMutation.Error2
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment's fields go into the same object as __typename, because ErrorResponseAdapter2
    // is not wrapped with obj().
    if (value.onSerializerErrorType != null) {
      ErrorResponseAdapter2.toJson(writer, customScalarAdapters, value.onSerializerErrorType)
    }
  }
}
