/*
 * Describes a GraphQL mutation that submits a CreateDirectDebitInstructionInput and returns the
 * status of the created instruction. The Kotlin property instruction maps to the $instruction
 * variable, which the document passes as the input argument of createDirectDebitInstruction.
 * Apollo writes that variable through CreateBankDebitInstructionVariablesAdapter. It reads the
 * reply through ADAPTER into Data, CreateDirectDebitInstruction and DirectDebitInstruction.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.CreateBankDebitInstructionVariablesAdapter
import unnamed.CreateDirectDebitInstructionInput
import unnamed.CreateDirectDebitInstructionType
import unnamed.CreateBankDebitInstructionDataAdapter
import unnamed.MutationRootType

public data class CreateTalleTecInstructionMutation(
    val instruction: CreateDirectDebitInstructionInput,
) : Mutation<CreateTalleTecInstructionMutation.Data> {
    override fun id(): String = "3926a12016aec318a51b4dc72ae4b606bd86534f9fd1c2e91d68c216f5c2da70"

    override fun name(): String = "CreateTalleTecInstruction"

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The withDefaultValues flag is passed on untouched, and the variables adapter decides how
        // the instruction variable is laid out in JSON.
        CreateBankDebitInstructionVariablesAdapter.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Both the result and its directDebitInstruction are nullable, so reading status needs two
     * null checks, for example data.createDirectDebitInstruction?.directDebitInstruction?.status.
     */
    public data class Data(
        val createDirectDebitInstruction: CreateDirectDebitInstruction?,
    ) : Mutation.Data

    public data class CreateDirectDebitInstruction(
        val __typename: kotlin.String,
        val directDebitInstruction: DirectDebitInstruction?,
    )

    public data class DirectDebitInstruction(
        val __typename: kotlin.String,
        val status: kotlin.String,
    )

    public companion object {
        private val ADAPTER: Adapter<Data> = CreateBankDebitInstructionDataAdapter.obj()

        /**
         * This is built once when the companion is initialised, and rootField() returns the same
         * object for every instance.
         */
        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data",
                MutationRootType.type())
                .selections(CreateDirectDebitInstructionType.type())
                .build()

        /**
         * This getter returns the same literal on each read, and ${'$'} places a literal dollar
         * sign before instruction so Kotlin does not treat it as a template.
         */
        public val OPERATION_DOCUMENT: String
            get() = "mutation CreateTalleTecInstruction(${'$'}instruction: CreateDirectDebitInstructionInput!) { createDirectDebitInstruction(input: ${'$'}instruction) { __typename directDebitInstruction { __typename status } } }"
    }
}
