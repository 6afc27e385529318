/*
 * Builds a GraphQL mutation that submits a gas meter reading and describes the shape of its reply.
 * The four constructor properties are the operation variables: serializeVariables hands the whole
 * object to MeterReadingInputAdapter, and adapter() parses the response into the nested Data
 * classes. The query binds the variable $mpxn to the server argument mprn, so the Kotlin name and
 * the argument name differ. The reply carries only validation errors, nested up to three levels
 * deep.
 */
package mutations

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters2.CreateGasMeterReadingAdapter
import app.graphql.adapters2.MeterReadingInputAdapter
import app.energy.control.OperationInputs

/**
 * As a data class, two instances are equal exactly when all four variables match.
 */
data class CreateGasMeterReadingMutation(
  val mpxn: String,
  val readAt: kotlinx.datetime.LocalDate,
  val reading: Int,
  val serialNumber: String
) : Mutation<CreateGasMeterReadingMutation.Data> {
  // Operation id
  override fun id(): String = OPERATION_ID

  // Operation document
  override fun document(): String = query()

  // Operation name
  override fun name(): String = OPERATION_NAME

  // Unbuffered object adapter for the response data
  override fun adapter(): Adapter<Data> = CreateGasMeterReadingAdapter.obj()

  // Writes the operation variables
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passing this lets the adapter read mpxn, readAt, reading and serialNumber; withDefaultValues
    // is forwarded unchanged.
    MeterReadingInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Root "data" field with its selections
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", OperationInputs.mutationType).selections(selections.CreateGasMeterReadingMutation.selections).build()

  data class Data(
    val createGasMeterReading: CreateGasMeterReading?
  ) : Mutation.Data

  data class CreateGasMeterReading(
    val readingErrors: List<ReadingError?>?
  )

  /**
   * One entry per rejected input: field names the input when the server gives one, and errors
   * lists its problems.
   */
  data class ReadingError(
    val field: String?,
    val errors: List<Error>?
  )

  /**
   * Each error is a union; the on-prefixed properties mirror the query's inline fragments, and
   * each can hold data only when __typename names that type.
   */
  data class Error(
    val __typename: String,
    val onSerializerErrorType: OnSerializerErrorType?,
    val onSerializerFieldErrorsType: OnSerializerFieldErrorsType?
  )

  data class OnSerializerErrorType(
    val message: String?,
    val code: String?
  )

  data class OnSerializerFieldErrorsType(
    val field: String?,
    val errors: List<Error1>?
  )

  /**
   * Error1 and Error2 repeat Error one and two levels deeper; Error2 has no field-errors branch
   * because the query stops nesting there.
   */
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

  data class Error2(
    val __typename: String,
    val onSerializerErrorType: OnSerializerErrorType2?
  )

  data class OnSerializerErrorType2(
    val message: String?,
    val code: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "f58ebe9add3fa6e12e79a36fcabca3ff7a4ea1e5806d46230a408468b3d5466a"

    const val OPERATION_NAME: String = "CreateGasMeterReading"

    /**
     * Variable markers are escaped as \$ so Kotlin does not read them as string templates.
     */
    fun query(): String =
        "mutation CreateGasMeterReading(\$mpxn: String!, \$readAt: Date!, \$reading: Int!, \$serialNumber: String!) { createGasMeterReading(mprn: \$mpxn, readAt: \$readAt, reading: \$reading, serialNumber: \$serialNumber) { readingErrors { field errors { __typename ... on SerializerErrorType { message code } ... on SerializerFieldErrorsType { field errors { __typename ... on SerializerErrorType { message code } ... on SerializerFieldErrorsType { field errors { __typename ... on SerializerErrorType { message code } } } } } } } } }"
  }
}
