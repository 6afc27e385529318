/*
 * Reads and writes an OnboardingStep.Model, a nullable model string and a nullable year integer,
 * as fields inside a JSON object that is already open. The fields are read in any order and
 * written as model then year.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.api.Adapters

object VehicleModelYearAdapter : Adapter<OnboardingStep.Model> {
  private val RESPONSE_NAMES = listOf("model", "year")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.Model {
    var _model: String? = null
    var _year: Int? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _model = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // year is the only field in these adapters read as an Int rather than a string or an
        // object.
        1 -> _year = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OnboardingStep.Model(model = _model, year = _year)
  }

  /**
   * Both names are written whether or not their values are null, always in the order model, year.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.Model) {
    writer.name("model")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)
    writer.name("year")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
  }
}
