/*
 * Describes the CreateGasMeterReading mutation for Apollo. The four constructor values become the
 * operation's variables. The companion holds the query text, the root field and one shared data
 * adapter, and the overrides hand these to Apollo's runtime. The runtime serializes the variables
 * for the request and uses adapter() to parse the response into the nested Data classes, down to
 * three levels of reading errors.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.CreateGasMeterReadingDataAdapter
import unnamed.CreateGasMeterReadingType
import unnamed.CreateGasMeterReadingVariablesSerializer
import unnamed.DateValue
import unnamed.MutationRootType

/**
 * This class represents a GraphQL 'CreateGasMeterReading' mutation.
 */
public data class CreateGasMeterReadingMutation(
    public val mpxn: kotlin.String,
    public val readAt: DateValue,
    public val reading: kotlin.Int,
    public val serialNumber: kotlin.String,
) : Mutation<CreateGasMeterReadingMutation.Data> {
    /**
     * document() returns the companion's documentSource(), so both always give the same query
     * text.
     */
    override fun document(): String = documentSource()

    override fun name(): String = "CreateGasMeterReading"

    /**
     * Returns a fixed string; nothing here derives it from documentSource(), so editing the query
     * text does not change it.
     */
    override fun id(): String = "6d7f9a6ff7d4affb07c5b97d9ec50fa5feaf62cb9afc7a4bb417e2386521d54d"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: kotlin.Boolean) {
        // Hands the whole mutation, the scalar adapters and the default-values flag unchanged to
        // the shared serializer, which writes mpxn, readAt, reading and serialNumber.
        CreateGasMeterReadingVariablesSerializer.serialize(writer, this, customScalarAdapters,
            withDefaultValues)
    }

    /**
     * Adapter here is the companion's private value, not the imported type, so every call returns
     * the one adapter built when the companion loads.
     */
    override fun adapter(): Adapter<Data> = Adapter

    override fun rootField(): CompiledField = RootField

    /**
     * Root of the parsed response; createGasMeterReading is null when the server returns no object
     * for that field.
     */
    public data class Data(
        public val createGasMeterReading: CreateGasMeterReading?,
    ) : Mutation.Data

    public data class CreateGasMeterReading(
        public val __typename: kotlin.String,
        public val readingErrors: List<ReadingError>?,
    )

    /**
     * One entry per reported input field; both field and errors may be null.
     */
    public data class ReadingError(
        public val __typename: kotlin.String,
        public val field: kotlin.String?,
        public val errors: List<Error>?,
    )

    /**
     * Following the query's "... on" fragments, onSerializerErrorType or
     * onSerializerFieldErrorsType is filled only when __typename matches that fragment's type.
     */
    public data class Error(
        public val __typename: kotlin.String,
        public val onSerializerErrorType: OnSerializerErrorType?,
        public val onSerializerFieldErrorsType: OnSerializerFieldErrorsType?,
    )

    public data class OnSerializerErrorType(
        public val message: kotlin.String?,
        public val code: kotlin.String?,
    )

    public data class OnSerializerFieldErrorsType(
        public val field: kotlin.String?,
        public val errors: List<Error1>?,
    )

    public data class Error1(
        public val __typename: kotlin.String,
        public val onSerializerErrorType: OnSerializerErrorType1?,
        public val onSerializerFieldErrorsType: OnSerializerFieldErrorsType1?,
    )

    public data class OnSerializerErrorType1(
        public val message: kotlin.String?,
        public val code: kotlin.String?,
    )

    public data class OnSerializerFieldErrorsType1(
        public val field: kotlin.String?,
        public val errors: List<Error2>?,
    )

    /**
     * Has no onSerializerFieldErrorsType because the query's third error level selects only
     * SerializerErrorType, so the nesting ends here.
     */
    public data class Error2(
        public val __typename: kotlin.String,
        public val onSerializerErrorType: OnSerializerErrorType2?,
    )

    public data class OnSerializerErrorType2(
        public val message: kotlin.String?,
        public val code: kotlin.String?,
    )

    public companion object {
        private val Adapter: Adapter<Data> = CreateGasMeterReadingDataAdapter.obj()


        // Root field named "data" on the mutation root type, with the selections from
        // CreateGasMeterReadingType describing the requested fields.
        private val RootField: CompiledField = CompiledField.Builder("data", MutationRootType.type()).selections(CreateGasMeterReadingType.type()).build()

        // The query passes the $mpxn variable to the server's mprn argument, so the property name
        // differs from the argument name; each ${'$'} template produces a literal dollar sign.
        public fun documentSource(): String =
            "mutation CreateGasMeterReading(${'$'}mpxn: String!, ${'$'}readAt: Date!, ${'$'}reading: Int!, ${'$'}serialNumber: String!) { createGasMeterReading(mprn: ${'$'}mpxn, readAt: ${'$'}readAt, reading: ${'$'}reading, serialNumber: ${'$'}serialNumber) { __typename readingErrors { __typename field errors { __typename ... on SerializerErrorType { message code } ... on SerializerFieldErrorsType { field errors { __typename ... on SerializerErrorType { message code } ... on SerializerFieldErrorsType { field errors { __typename ... on SerializerErrorType { message code } } } } } } } } }"
    }
}
