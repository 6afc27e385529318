/*
 * Converts the data root of GetElectricityAgreementForMeterQuery, whose only field is the optional
 * property object handled by PropertyMeterPointsAdapter inside obj(). A missing or null property
 * gives Data with property null. toJson always writes the property name, followed by JSON null
 * when the value is null.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.electricity.query.GetElectricityAgreementForMeterQuery.Data
import app.electricity.query.GetElectricityAgreementForMeterQuery.Property

object PropertyWrapperAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf(
    "property"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _property: Property? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _property = PropertyMeterPointsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      property = _property
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("property")
    PropertyMeterPointsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.property)
  }
}
