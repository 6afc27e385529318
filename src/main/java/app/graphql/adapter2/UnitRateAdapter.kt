/*
 * Converts StandingChargeGrossRateInformation to and from a JSON object with a grossRate, a date,
 * an optional rateValidToDate and a vatRate. fromJson collects whichever of the four keys appear,
 * then requires grossRate, date and vatRate through missingField before building the result. This
 * adapter is public, while the others here are internal.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.StandingChargeGrossRateInformation

/**
 * rateValidToDate is the only optional field. It is read via K4.a_2.nullable() where date uses
 * K4.a_2 directly, and it has no null check.
 */
object UnitRateAdapter : Adapter<StandingChargeGrossRateInformation> {
  /**
   * The order must match the when branches: 0 grossRate, 1 date, 2 rateValidToDate, 3 vatRate.
   */
  private val RESPONSE_NAMES = listOf("grossRate", "date", "rateValidToDate", "vatRate")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StandingChargeGrossRateInformation {
    var grossRate: Double? = null
    var date: kotlinx.datetime.LocalDate? = null
    var rateValidToDate: kotlinx.datetime.LocalDate? = null
    var vatRate: Double? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // grossRate and vatRate are kept as Doubles as read; this adapter does not combine the VAT
        // with the gross rate.
        0 -> grossRate = DoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> date = K4.a_2.fromJson(reader, customScalarAdapters)
        2 -> rateValidToDate = K4.a_2.nullable().fromJson(reader, customScalarAdapters)
        3 -> vatRate = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Checks run grossRate, date, vatRate, so a payload lacking all three reports grossRate; one
    // lacking only rateValidToDate still succeeds with that field null.
    if (grossRate == null) {
      missingField(reader, "grossRate")
    }
    if (date == null) {
      missingField(reader, "date")
    }
    if (vatRate == null) {
      missingField(reader, "vatRate")
    }
    return StandingChargeGrossRateInformation(grossRate, date, rateValidToDate, vatRate)
  }

  /**
   * All four names are written every time; for rateValidToDate the nullable wrapper writes a JSON
   * null when there is no value.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: StandingChargeGrossRateInformation) {
    writer.name("grossRate")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.grossRate)
    writer.name("date")
    K4.a_2.toJson(writer, customScalarAdapters, value.date)
    writer.name("rateValidToDate")
    K4.a_2.nullable().toJson(writer, customScalarAdapters, value.rateValidToDate)
    writer.name("vatRate")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.vatRate)
  }
}
