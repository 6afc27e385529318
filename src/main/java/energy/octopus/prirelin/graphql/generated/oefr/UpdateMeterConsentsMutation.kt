/*
 * Describes a single GraphQL mutation that sends one IndustryConsentDataPerSupplyPointInput and
 * reads back the daily and half-hourly consumption consent flags. Apollo calls serializeVariables
 * to write the input as JSON variables and sends the text from document(). It then decodes the
 * reply through ADAPTER into Data, UpdateIndustryConsentData and ConsentData. The companion holds
 * the adapter, the root field and the document text, which every instance shares.
 */
package energy.octopus.prirelin.graphql.generated.oefr

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.IndustryConsentDataPerSupplyPointInput
import unnamed.UpdateIndustryConsentDataType
import unnamed.UpdateMeterConsentsDataAdapter
import unnamed.UpdateMeterConsentsRootType
import unnamed.UpdateMeterConsentsVariablesAdapter

/**
 * Because this is a data class, two mutations built from equal inputs are equal and hash alike.
 */
public data class UpdateMeterConsentsMutation(
    val input: IndustryConsentDataPerSupplyPointInput,
) : Mutation<UpdateMeterConsentsMutation.Data> {
    override fun id(): String = "92f8fab9d391724758ecaf42e63f6e2eff253d29d77b7472ae421612ea3d75bb"

    override fun name(): String = "UpdateMeterConsents"

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The withDefaultValues flag is passed on unchanged, so the variables adapter decides
        // whether defaulted input fields are written.
        UpdateMeterConsentsVariablesAdapter.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * This field is nullable because the server may return null here. Callers must check it before
     * reading consentData.
     */
    public data class Data(
        val updateIndustryConsentData: UpdateIndustryConsentData?,
    ) : Mutation.Data

    public data class UpdateIndustryConsentData(
        val __typename: kotlin.String,
        val consentData: ConsentData,
    )

    public data class ConsentData(
        val __typename: kotlin.String,
        val collectDailyConsumptionData: kotlin.Boolean?,
        val collectHalfHourlyConsumptionData: kotlin.Boolean?,
    )

    public companion object {
        private val ADAPTER: Adapter<Data> = UpdateMeterConsentsDataAdapter.obj()

        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data",
                UpdateMeterConsentsRootType.type())
                .selections(UpdateIndustryConsentDataType.type())
                .build()

        /**
         * Each ${'$'} produces a literal dollar sign, since a bare $input would be read as a
         * Kotlin string template.
         */
        public val OPERATION_DOCUMENT: String
            get() = "mutation UpdateMeterConsents(${'$'}input: IndustryConsentDataPerSupplyPointInput!) { updateIndustryConsentData(input: ${'$'}input) { __typename consentData { __typename collectDailyConsumptionData collectHalfHourlyConsumptionData } } }"
    }
}
