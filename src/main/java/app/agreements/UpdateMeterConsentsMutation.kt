/*
 * Builds a GraphQL mutation that sends one IndustryConsentDataPerSupplyPointInput and reads back
 * the daily and half-hourly consumption-data consent flags. Apollo gets the variables written
 * through InputVariablesSerializer, sends document(), and parses the reply with
 * UpdateIndustryConsentAdapter into Data. The result nests consentData under
 * updateIndustryConsentData, following the selection set.
 */
package app.agreements

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import adapters3.InputVariablesSerializer
import adapters3.UpdateIndustryConsentAdapter
import app.schema2.IndustryConsentDataPerSupplyPointInput
import app.schema2.MutationTypes
import talberex.UpdateConsentMutation

data class UpdateMeterConsentsMutation(
	val input: IndustryConsentDataPerSupplyPointInput
) : Mutation<UpdateMeterConsentsMutation.Data> {

	companion object {
		/**
		 * Selects only the two consent flags, so any other field must be added both here and to
		 * ConsentData before Data can carry it.
		 */
		val mutationDocument: String
			get() = "mutation UpdateMeterConsents(" +
					"\$input: IndustryConsentDataPerSupplyPointInput!) { updateIndustryConsentData(" +
					"input: \$input) { consentData { collectDailyConsumptionData collectHalfHourlyConsumptionData } } }"
	}

	override fun id(): String = "20fe521615eebe581061dc03b9bae17b04ad98994bb58140470995fabc9730c8"

	override fun name(): String = "UpdateMeterConsents"

	override fun document(): String = mutationDocument

	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean
	) = InputVariablesSerializer.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

	override fun adapter(): Adapter<Data> = UpdateIndustryConsentAdapter.obj()

	override fun rootField(): CompiledField =
		CompiledField.Builder("data", MutationTypes.type)
				.selections(UpdateConsentMutation.updateConsent)
				.build()

	/**
	 * Nullable, so a reply without the update payload leaves this field null.
	 */
	data class Data(

		val updateIndustryConsentData: UpdateIndustryConsentData?
	) : Mutation.Data

	data class UpdateIndustryConsentData(

		val consentData: ConsentData
	)

	/**
	 * Each flag is nullable, so null means no value was returned, which is distinct from false.
	 */
	data class ConsentData(
		val collectDailyConsumptionData: Boolean?,
		val collectHalfHourlyConsumptionData: Boolean?
	)
}
