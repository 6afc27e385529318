/*
 * Reads and writes unit-rate information that can carry a simple-product fragment, a time-of-use
 * fragment, or neither, chosen by __typename. fromJson makes a first pass that stores only
 * __typename. Then, for each fragment whose type condition holds, it rewinds and hands the whole
 * object to that fragment's adapter: LatestUnitRateAdapter for SimpleProductUnitRateInformation
 * and TimeOfUseRatesAdapter for TimeOfUseProductUnitRateInformation. toJson writes __typename
 * followed by the fields of each non-null fragment, all in one flat object.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.OnSimpleProductUnitRateInformation
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.OnTimeOfUseProductUnitRateInformation
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.OnUnitRateInformation

internal object UnitRateInformationAdapter : Adapter<OnUnitRateInformation> {
  private val RESPONSE_NAMES = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnUnitRateInformation {
    var typename: String? = null
    // Each fragment stays null unless its type condition matches; with a typename of
    // SimpleProductUnitRateInformation only this one is set.
    var onSimpleProductUnitRateInformation: OnSimpleProductUnitRateInformation? = null
    var onTimeOfUseProductUnitRateInformation: OnTimeOfUseProductUnitRateInformation? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a type name neither fragment can be chosen, so this throws instead of returning an
    // object with both fragments null.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // evaluate receives the false variables and deferred fragment identifiers from
    // customScalarAdapters along with typename. Each condition is tested on its own, so both
    // fragments are filled if both conditions hold.
    if (possibleTypes("SimpleProductUnitRateInformation").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      onSimpleProductUnitRateInformation = LatestUnitRateAdapter.fromJson(reader, customScalarAdapters)
    }
    // reader.rewind() is repeated so this pass starts from the same point whether or not the
    // simple-rate branch ran.
    if (possibleTypes("TimeOfUseProductUnitRateInformation").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      // For a time-of-use type name, an absent rates key makes TimeOfUseRatesAdapter throw, so the
      // whole object fails instead of this fragment staying null.
      onTimeOfUseProductUnitRateInformation = TimeOfUseRatesAdapter.fromJson(reader, customScalarAdapters)
    }
    return OnUnitRateInformation(
      __typename = typename,
      onSimpleProductUnitRateInformation = onSimpleProductUnitRateInformation,
      onTimeOfUseProductUnitRateInformation = onTimeOfUseProductUnitRateInformation,
    )
  }

  /**
   * The fragment adapters write their fields straight after __typename with no nested object, the
   * flat shape fromJson reads back after rewinding; if both fragments are non-null, both write
   * into the same object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: OnUnitRateInformation) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onSimpleProductUnitRateInformation != null) {
      LatestUnitRateAdapter.toJson(writer, customScalarAdapters, value.onSimpleProductUnitRateInformation)
    }
    if (value.onTimeOfUseProductUnitRateInformation != null) {
      TimeOfUseRatesAdapter.toJson(writer, customScalarAdapters, value.onTimeOfUseProductUnitRateInformation)
    }
  }
}
