/*
 * Describes one GraphQL mutation that creates an account payment schedule from a single input
 * object and returns the new schedule's amount and id. Apollo reads the operation's id, text,
 * name, response adapter and root field through the overrides, each of which returns a constant
 * held in the companion object. It calls serializeVariables to write the input through a separate
 * variables serializer.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.CreateAccountPaymentScheduleDataAdapter
import unnamed.CreateAccountPaymentScheduleInput
import unnamed.CreateAccountPaymentScheduleSelections
import unnamed.CreateAccountPaymentScheduleVariables
import unnamed.FieldTypes

data class CreateAccountPaymentScheduleMutation(
    val input: CreateAccountPaymentScheduleInput,
) : Mutation<CreateAccountPaymentScheduleMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    CreateAccountPaymentScheduleVariables.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * The payload is nullable, so a response can carry data with no created schedule; when the
   * payload is present, its schedule is never null.
   */
  data class Data(
      val createAccountPaymentSchedule: CreateAccountPaymentSchedule?,
  ) : Mutation.Data

  data class CreateAccountPaymentSchedule(
      val __typename: String,
      val schedule: Schedule,
  )

  data class Schedule(
      val __typename: String,
      val paymentAmount: Int,
      val id: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "4136755d1e1d8789af1ea56bd901c9bc1b65f11f36a2dc5ea9a320a843a870c1"

    /**
     * Escaping the dollar signs keeps Kotlin from treating $input as string interpolation, so the
     * text sent keeps the GraphQL variable name.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateAccountPaymentSchedule(\$input: CreateAccountPaymentScheduleInput!) { createAccountPaymentSchedule(input: \$input) { __typename schedule { __typename paymentAmount id } } }"

    const val OPERATION_NAME: String = "CreateAccountPaymentSchedule"

    private val ADAPTER: Adapter<Data> =
        CreateAccountPaymentScheduleDataAdapter.obj()

    /**
     * Roots the selection tree at a field named data of the mutation type, using the generated
     * root selections.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder(
            "data", FieldTypes.mutationType
        ).selections(CreateAccountPaymentScheduleSelections.root).build()
  }
}
