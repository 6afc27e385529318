/*
 * Describes a GraphQL mutation that submits electricity meter readings and returns per-field
 * reading errors. The constructor properties are the operation variables, which
 * MeterReadingInputAdapter2 writes. The companion's document text is sent with the fixed operation
 * id and name. CreateElectricityMeterReadingAdapter parses the response into the nested classes
 * below, whose error types follow the three levels of nesting in the query.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.OperationInputs
import app.energy.control.ReadingInputType
import app.graphql.adapters2.CreateElectricityMeterReadingAdapter
import app.graphql.adapters2.MeterReadingInputAdapter2

data class CreateElectricityMeterReadingMutation(val mpxn: String, val readAt: kotlinx.datetime.LocalDate, val readings: List<ReadingInputType>, val serialNumber: String) : Mutation<CreateElectricityMeterReadingMutation.Data> {
    // Response adapter
    override fun adapter(): Adapter<Data> {
        return CreateElectricityMeterReadingAdapter.obj()
    }

    // Operation id
    override fun id(): String {
        // Apollo uses this id for persisted operations, so it has to stay matched to the document
        // text below.
        return "f403eee24395860f823922d30235525d55adb9bee0c22df5ef5d0ac9d14aebec"
    }

    // Operation document
    override fun document(): String {
        return OperationDocument.text()
    }

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        MeterReadingInputAdapter2.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root field with its selections
    override fun rootField(): CompiledField {
        // The selections come from the class of the same name in app.graphql4, not from this
        // class, and they have to describe the same fields as the document text.
        return CompiledField.Builder("data", OperationInputs.mutationType).selections(app.graphql4.CreateElectricityMeterReadingMutation.selections).build()
    }

    // Operation name
    override fun name(): String {
        return "CreateElectricityMeterReading"
    }

    /**
     * Both this list and the field holding it in Data are nullable, so a response without errors
     * can still be decoded.
     */
    data class CreateElectricityMeterReading(val readingErrors: List<ReadingError>?) {
    }

    data class Data(val createElectricityMeterReading: CreateElectricityMeterReading?) : Mutation.Data {
    }

    /**
     * The two on-fields are nullable because __typename decides which fragment the entry matched;
     * a field-errors entry nests Error1 entries.
     */
    data class Error(val __typename: String, val onSerializerErrorType: OnSerializerErrorType?, val onSerializerFieldErrorsType: OnSerializerFieldErrorsType?) {
    }

    data class Error1(val __typename: String, val onSerializerErrorType: OnSerializerErrorType1?, val onSerializerFieldErrorsType: OnSerializerFieldErrorsType1?) {
    }

    /**
     * This is the deepest level the query asks for, so it holds only the plain serializer error.
     */
    data class Error2(val __typename: String, val onSerializerErrorType: OnSerializerErrorType2?) {
    }

    data class OnSerializerErrorType(val message: String?, val code: String?) {
    }

    data class OnSerializerErrorType1(val message: String?, val code: String?) {
    }

    data class OnSerializerErrorType2(val message: String?, val code: String?) {
    }

    data class OnSerializerFieldErrorsType(val field: String?, val errors: List<Error1>?) {
    }

    data class OnSerializerFieldErrorsType1(val field: String?, val errors: List<Error2>?) {
    }

    data class ReadingError(val field: String?, val errors: List<Error>?) {
    }

    companion object OperationDocument {
        fun text(): String {
            // Each ${"$"} yields a literal dollar sign, and the $mpxn variable is passed to the
            // server argument named mpan.
            return "mutation CreateElectricityMeterReading(${"$"}mpxn: String!, ${"$"}readAt: Date!, ${"$"}readings: [ReadingInputType]!, ${"$"}serialNumber: String!) { createElectricityMeterReading(mpan: ${"$"}mpxn, readAt: ${"$"}readAt, readings: ${"$"}readings, serialNumber: ${"$"}serialNumber) { readingErrors { field errors { __typename ... on SerializerErrorType { message code } ... on SerializerFieldErrorsType { field errors { __typename ... on SerializerErrorType { message code } ... on SerializerFieldErrorsType { field errors { __typename ... on SerializerErrorType { message code } } } } } } } } }"
        }
    }
}
