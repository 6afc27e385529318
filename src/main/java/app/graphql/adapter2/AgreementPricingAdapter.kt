/*
 * Converts the agreement object of GetWelvaRiaForBrisaTecQuery between JSON and its model, handing
 * each of its three fields to a nested adapter: UnitRateAdapter for standing charge entries,
 * GasTypenameWrapperAdapter for the unit rate information and ValidityPeriodAdapter for the
 * forecast. fromJson collects fields in whatever order the reader presents them and builds the
 * model once no further listed name is reported; toJson emits the same three names in a fixed
 * order.
 */
package app.graphql.adapter2

import app.energy.graphql.GetWelvaRiaForBrisaTecQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Agreement.
 */
object AgreementPricingAdapter : Adapter<GetWelvaRiaForBrisaTecQuery.Agreement> {
  /**
   * The position of each name is the index selectName reports, so the when branches 0, 1 and 2
   * must stay aligned with this order.
   */
  private val RESPONSE_NAMES = listOf("standingChargeGrossRateInformation", "unitRateInformation", "unitRateForecast")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaForBrisaTecQuery.Agreement {
    var standingChargeGrossRateInformation: List<GetWelvaRiaForBrisaTecQuery.StandingChargeGrossRateInformation?>? = null
    var unitRateInformation: GetWelvaRiaForBrisaTecQuery.UnitRateInformation? = null
    var unitRateForecast: List<GetWelvaRiaForBrisaTecQuery.UnitRateForecast>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both the list and its entries may be null, so a JSON null array or an element such as
        // [null, {...}] is accepted here.
        0 -> standingChargeGrossRateInformation = UnitRateAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        // Buffered so the polymorphic object can be read by its typename
        1 -> unitRateInformation = GasTypenameWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
        // Unlike the standing charge list, forecast entries are non-null; only the whole list may
        // be null.
        2 -> unitRateForecast = ValidityPeriodAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // unitRateInformation is the only required field; missingField throws, so a response without
    // it fails instead of building an Agreement.
    if (unitRateInformation == null) {
      missingField(reader, "unitRateInformation")
    }
    return GetWelvaRiaForBrisaTecQuery.Agreement(
      standingChargeGrossRateInformation = standingChargeGrossRateInformation,
      unitRateInformation = unitRateInformation,
      unitRateForecast = unitRateForecast
    )
  }
  /**
   * Writes names and values only; the enclosing object braces come from the obj() wrapper the
   * caller applies.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForBrisaTecQuery.Agreement) {
    writer.name("standingChargeGrossRateInformation")
    UnitRateAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.standingChargeGrossRateInformation)
    writer.name("unitRateInformation")
    GasTypenameWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.unitRateInformation)
    writer.name("unitRateForecast")
    ValidityPeriodAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.unitRateForecast)
  }
}
