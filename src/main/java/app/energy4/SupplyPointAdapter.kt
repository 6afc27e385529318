/*
 * Parses a polymorphic supply point by first finding its __typename, then reading the
 * type-specific fields through ElectricitySupplyPointAdapter or GasSupplyPointAdapter. The reader
 * must be buffered, because each matching branch rewinds it and reads the object again. The result
 * always carries the typename; each type's part is filled only when its type check passes.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import app.meterreadings.GetWelvaRiaForAgreementQuery.OnElectricitySupplyPointType
import app.meterreadings.GetWelvaRiaForAgreementQuery.OnGasSupplyPointType
import app.meterreadings.GetWelvaRiaForAgreementQuery.SupplyPoint

object SupplyPointAdapter : Adapter<SupplyPoint> {
   private val RESPONSE_NAMES: List<String> = listOf("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
         SupplyPoint {
      // This first pass looks only for __typename; the type-specific fields are read later, after
      // a rewind.
      var typename: String? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // A supply point without __typename fails here with IllegalStateException, since neither
      // type branch can be chosen without it.
      check(typename != null) {
         "__typename was not found"
      }
      // Each matching fragment rewinds the reader and reads the same object again
      var onElectricitySupplyPointType: OnElectricitySupplyPointType? =
          if (
          possibleTypes("ElectricitySupplyPointType").evaluate(
         customScalarAdapters.falseVariables,
         typename!!,
         customScalarAdapters.deferredFragmentIdentifiers,
         null
      )
          ) {
         reader.rewind()
         ElectricitySupplyPointAdapter.fromJson(reader, customScalarAdapters)
      } else {
               null
      }
      // Checked independently of the electricity branch. A typename matching neither type leaves
      // both parts null, so an unknown type gives a SupplyPoint holding only __typename.
      var onGasSupplyPointType: OnGasSupplyPointType? =
              if (
          possibleTypes("GasSupplyPointType").evaluate(
         customScalarAdapters.falseVariables,
         typename!!,
         customScalarAdapters.deferredFragmentIdentifiers,
         null
      )
          ) {
         reader.rewind()
         GasSupplyPointAdapter.fromJson(reader, customScalarAdapters)
      } else {
          null
      }
      return SupplyPoint(
         __typename = typename!!,
         onElectricitySupplyPointType = onElectricitySupplyPointType,
         onGasSupplyPointType = onGasSupplyPointType
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupplyPoint) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the object already opened for the supply point, so both
      // adapters are called directly rather than through obj().
      if (value.onElectricitySupplyPointType != null) {
         ElectricitySupplyPointAdapter.toJson(writer, customScalarAdapters, value.onElectricitySupplyPointType)
      }
      if (value.onGasSupplyPointType != null) {
         GasSupplyPointAdapter.toJson(writer, customScalarAdapters, value.onGasSupplyPointType)
      }
   }
}
