/*
 * Converts the top-level data of the mutation that selects a charge point make during onboarding.
 * Its single nullable field holds the payload that WizardDataAdapter3 handles. The JSON key is
 * selectChargePointMakeForFentaNiaOnboarding while the local variable is shorter. A null or
 * missing value gives data with a null field.
 */
package app.graphql.adapter5

import app.flex.graphql.SelectChargePointMakeMutation
import app.graphql.api.Adapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SelectChargePointMakeDataAdapter :
  Adapter<SelectChargePointMakeMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("selectChargePointMakeForFentaNiaOnboarding")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): SelectChargePointMakeMutation.Data {
    var selectChargePointMake: SelectChargePointMakeMutation.SelectChargePointMake? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> selectChargePointMake =
          Adapters.nullable(Adapters.obj(WizardDataAdapter3)).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return SelectChargePointMakeMutation.Data(
      selectChargePointMakeForFentaNiaOnboarding = selectChargePointMake
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SelectChargePointMakeMutation.Data
  ) {
    writer.name("selectChargePointMakeForFentaNiaOnboarding")
    // The same nullable obj wrapper is used on both paths, so a null field is written as JSON null
    // under its key.
    Adapters.nullable(Adapters.obj(WizardDataAdapter3))
      .toJson(writer, customScalarAdapters, value.selectChargePointMakeForFentaNiaOnboarding)
  }
}
