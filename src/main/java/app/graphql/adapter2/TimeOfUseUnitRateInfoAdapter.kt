/*
 * Reads and writes unit-rate information by its __typename, filling in the time-of-use fragment
 * only when the type name is TimeOfUseProductUnitRateInformation. fromJson first reads __typename
 * alone, then rewinds the reader and lets RatesAdapter read the whole object again. For any other
 * type name the result holds just the type name, with the fragment left null.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.OnTimeOfUseProductUnitRateInformation1
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.OnUnitRateInformation1

internal object TimeOfUseUnitRateInfoAdapter : Adapter<OnUnitRateInformation1> {
  /**
   * Only __typename is listed, so no other field is stored on the first pass; RatesAdapter reads
   * those fields after the rewind.
   */
  private val RESPONSE_NAMES = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnUnitRateInformation1 {
    var typename: String? = null
    var onTimeOfUseProductUnitRateInformation: OnTimeOfUseProductUnitRateInformation1? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The type name is needed to choose the fragment, so its absence throws IllegalStateException
    // rather than going through missingField.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // evaluate receives the false variables and deferred fragment identifiers from
    // customScalarAdapters along with typename, and here it holds when typename matches
    // TimeOfUseProductUnitRateInformation.
    if (possibleTypes("TimeOfUseProductUnitRateInformation").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      onTimeOfUseProductUnitRateInformation = RatesAdapter.fromJson(reader, customScalarAdapters)
    }
    return OnUnitRateInformation1(
      __typename = typename,
      onTimeOfUseProductUnitRateInformation = onTimeOfUseProductUnitRateInformation,
    )
  }

  /**
   * toJson writes __typename and then, for the time-of-use case, lets RatesAdapter add its fields
   * into the same object with no nested object around them, the flat shape fromJson reads back.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: OnUnitRateInformation1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onTimeOfUseProductUnitRateInformation != null) {
      RatesAdapter.toJson(writer, customScalarAdapters, value.onTimeOfUseProductUnitRateInformation)
    }
  }
}
