/*
 * Sends one electricity meter reading as a GraphQL mutation with the Apollo client API and models
 * the nested validation errors the server can return. Apollo writes the four constructor
 * properties through serializeVariables, sends the text from document() identified by id() and
 * name(), then parses the reply with adapter() into Data. The nested error classes mirror the
 * query's selection levels one for one.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.DateValue
import unnamed.ListTypeSpec
import unnamed.MutationDataAdapter2
import unnamed.MutationRootType
import unnamed.ReadingInput
import unnamed.VariableSerializer

data class CreateElectricityMeterReadingMutation(
  val mpxn: String,
  val readAt: DateValue,
  val readings: List<ReadingInput?>,
  val serialNumber: String
) : Mutation<CreateElectricityMeterReadingMutation.Data> {
  /**
   * The query types readings as a non-null list of nullable items, so nulls may be present; for
   * example [a, null, b] becomes [a, b].
   */
  fun readingsFilterNotNull(): List<ReadingInput> = readings.filterNotNull()

  override fun id(): String =
      "a8ffca02a7a756617be7a298d8a58b21b046ba0728b4a937289c983a9a824df7"

  override fun document(): String = query

  override fun name(): String = "CreateElectricityMeterReading"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole mutation instance, so all four properties are available for writing.
    VariableSerializer.serialize(writer,this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Innermost error level: the query selects only the SerializerErrorType fragment here, so there
   * is no field-errors variant.
   */
  data class Error2(
    val __typename: String,
    val onSerializerErrorType: OnSerializerErrorType2?
  )

  data class OnSerializerErrorType2(
    val message: String?,
    val code: String?
  )

  data class OnSerializerFieldErrorsType(
    val field: String?,
    val errors: List<Error1>?
  )

  data class Error1(
    val __typename: String,
    val onSerializerErrorType: OnSerializerErrorType1?,
    val onSerializerFieldErrorsType: OnSerializerFieldErrorsType1?
  )

  data class OnSerializerErrorType1(
    val message: String?,
    val code: String?
  )

  data class OnSerializerFieldErrorsType1(
    val field: String?,
    val errors: List<Error2>?
  )

  data class Error(
    val __typename: String,
    val onSerializerErrorType: OnSerializerErrorType?,
    val onSerializerFieldErrorsType: OnSerializerFieldErrorsType?
  )

  data class OnSerializerErrorType(
    val message: String?,
    val code: String?
  )

  /**
   * Each error level nests as ReadingError to Error to Error1 to Error2; the nullable on-fragment
   * properties hold data only when __typename matches that fragment.
   */
  data class ReadingError(
    val __typename: String,
    val field: String?,
    val errors: List<Error>?
  )

  data class CreateElectricityMeterReading(
    val __typename: String,
    val readingErrors: List<ReadingError>?
  )

  data class Data(
    val createElectricityMeterReading: CreateElectricityMeterReading?
  ) : Mutation.Data

  companion object {
    /**
     * The $mpxn variable is bound to the server argument named mpan, so the Kotlin property name
     * differs from the schema argument.
     */
    val query: String
      get() = "mutation CreateElectricityMeterReading(\$mpxn: String!, \$readAt: Date!, \$readings: [ReadingInputType]!, \$serialNumber: String!) { createElectricityMeterReading(mpan: \$mpxn, readAt: \$readAt, readings: \$readings, serialNumber: \$serialNumber) { __typename readingErrors { __typename field errors { __typename ... on SerializerErrorType { message code } ... on SerializerFieldErrorsType { field errors { __typename ... on SerializerErrorType { message code } ... on SerializerFieldErrorsType { field errors { __typename ... on SerializerErrorType { message code } } } } } } } } }"

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", MutationRootType.root()).selections(ListTypeSpec.list()).build()

    private val ADAPTER: Adapter<Data> = MutationDataAdapter2.obj()
  }
}
