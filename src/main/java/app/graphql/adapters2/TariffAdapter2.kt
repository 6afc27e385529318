/*
 * Decodes a polymorphic Tariff by its __typename. After reading the type name, it checks each of
 * five tariff types, and for each match it rewinds and lets that type's adapter parse the whole
 * object into the matching on... field. Fields for types that do not match stay null. Writing
 * emits __typename and then lets every non-null fragment adapter add its keys to the same object.
 */
package app.graphql.adapters2

import account.tariffcodes.GetAccountTariffProductCodesQuery.OnDayNightTariff
import account.tariffcodes.GetAccountTariffProductCodesQuery.OnHalfHourlyTariff
import account.tariffcodes.GetAccountTariffProductCodesQuery.OnPrepayTariff
import account.tariffcodes.GetAccountTariffProductCodesQuery.OnStandardTariff
import account.tariffcodes.GetAccountTariffProductCodesQuery.OnThreeRateTariff
import account.tariffcodes.GetAccountTariffProductCodesQuery.Tariff
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

internal object TariffAdapter2 : Adapter<Tariff> {
  /**
   * Only __typename is read in the loop. The fragment adapters read the other keys after a rewind.
   */
  private val RESPONSE_FIELDS = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tariff {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // checkNotNull throws IllegalStateException with this message when the loop ended without a
    // __typename, so the type checks below never run with a null type.
    checkNotNull(typename) {
      "__typename was not found"
    }
    // Each matching fragment reads the same object again from its start.
    var onStandardTariff: OnStandardTariff? = null
    // evaluate tests the typename against the one listed type, and it also receives the false
    // variables and deferred fragment ids held by customScalarAdapters. For the typename
    // StandardTariff, only this branch matches among the five.
    if (possibleTypes("StandardTariff").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // The rewind is needed because the loop has already consumed keys, and it requires a reader
      // that supports rewinding.
      reader.rewind()
      onStandardTariff = ProductCodeRefAdapter.fromJson(reader, customScalarAdapters)
    }
    var onDayNightTariff: OnDayNightTariff? = null
    if (possibleTypes("DayNightTariff").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      // ProductCodeAdapter fills the day/night fragment, while prepay uses the separate
      // ProductCodeAdapter2.
      onDayNightTariff = ProductCodeAdapter.fromJson(reader, customScalarAdapters)
    }
    var onThreeRateTariff: OnThreeRateTariff? = null
    if (possibleTypes("ThreeRateTariff").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onThreeRateTariff = ProductCodeSummaryAdapter.fromJson(reader, customScalarAdapters)
    }
    var onHalfHourlyTariff: OnHalfHourlyTariff? = null
    if (possibleTypes("HalfHourlyTariff").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onHalfHourlyTariff = ProductCodeInfoAdapter.fromJson(reader, customScalarAdapters)
    }

    var onPrepayTariff: OnPrepayTariff? = null
    if (possibleTypes("PrepayTariff").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onPrepayTariff = ProductCodeAdapter2.fromJson(reader, customScalarAdapters)
    }

    // For a typename outside the five, such as OtherTariff, all fragment fields are null and only
    // __typename is kept.
    return Tariff(
      __typename = typename,
      onStandardTariff = onStandardTariff,
      onDayNightTariff = onDayNightTariff,
      onThreeRateTariff = onThreeRateTariff,
      onHalfHourlyTariff = onHalfHourlyTariff,
      onPrepayTariff = onPrepayTariff
    )
  }

  /**
   * No braces are written here, because the caller owns the object. Each fragment adapter writes
   * its keys into that object after __typename.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tariff) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null fragment writes nothing, so only the keys of matched types appear.
    if (value.onStandardTariff != null) {
      ProductCodeRefAdapter.toJson(writer, customScalarAdapters, value.onStandardTariff)
    }
    if (value.onDayNightTariff != null) {
      ProductCodeAdapter.toJson(writer, customScalarAdapters, value.onDayNightTariff)
    }
    if (value.onThreeRateTariff != null) {
      ProductCodeSummaryAdapter.toJson(writer, customScalarAdapters, value.onThreeRateTariff)
    }
    if (value.onHalfHourlyTariff != null) {
      ProductCodeInfoAdapter.toJson(writer, customScalarAdapters, value.onHalfHourlyTariff)
    }
    if (value.onPrepayTariff != null) {
      ProductCodeAdapter2.toJson(writer, customScalarAdapters, value.onPrepayTariff)
    }
  }
}
