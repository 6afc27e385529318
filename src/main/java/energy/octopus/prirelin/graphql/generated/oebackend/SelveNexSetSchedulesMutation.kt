/*
 * Describes the GraphQL mutation that sends a charge point schedule input and gets back a success
 * flag. Apollo calls the overrides for the operation's id, name, document and root field, uses
 * serializeVariables to write input as $input, and parses the reply into Data via the shared
 * adapter. Only input is held per instance, and everything else is a companion constant.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.ChargePointSetScheduleInput
import unnamed.ChargePointSetScheduleType
import unnamed.ScheduleDataAdapter
import unnamed.ScheduleVariablesSerializer
import unnamed.StringType
import unnamed.VariablesJsonWriter

/**
 * input must be set, matching the non-null ChargePointSetScheduleInput! declared in the document.
 */
data class SelveNexSetSchedulesMutation(
  val `input`: ChargePointSetScheduleInput
) : Mutation<SelveNexSetSchedulesMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun serializeVariables(writer: VariablesJsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    ScheduleVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val chargePointSetSchedule: ChargePointSetSchedule?
  ) : Mutation.Data

  /**
   * success comes back as selected in the document, alongside __typename, which names the object's
   * concrete GraphQL type.
   */
  data class ChargePointSetSchedule(
    val `__typename`: String,
    val success: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "9ba840b8a2300c7a32d4fc60c5c4e77e829d8fa7e6f2bac2ced16830fb3ff13a"

    const val OPERATION_NAME: String = "SelveNexSetSchedules"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation SelveNexSetSchedules(${'$'}input: ChargePointSetScheduleInput!) { chargePointSetSchedule(input: ${'$'}input) { __typename success } }"

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", StringType.type()).selections(ChargePointSetScheduleType.type()).build()

    private val ADAPTER: Adapter<Data> = obj(ScheduleDataAdapter)
  }
}
