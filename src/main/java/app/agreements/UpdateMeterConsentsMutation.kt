package app.agreements

import M4.C_2
import M4.Q_2
import M4.a_2
import M4.b_2
import M4.t
import Q4.g_2
import adapters3.InputVariablesSerializer
import adapters3.UpdateIndustryConsentAdapter
import app.schema2.IndustryConsentDataPerSupplyPointInput
import app.schema2.MutationTypes
import talberex.UpdateConsentMutation

data class UpdateMeterConsentsMutation(
	val input: IndustryConsentDataPerSupplyPointInput
) : Q_2<UpdateMeterConsentsMutation.Data> {

	companion object {
		/**
		 * The input variable is marked non-null with "!", so it must always be sent. The response
		 * selects only the two consent flags, which must match the ConsentData properties. A field
		 * added to the selection needs a matching property there.
		 */
		val mutationDocument: String
			get() = "mutation UpdateMeterConsents(" +
					"\$input: IndustryConsentDataPerSupplyPointInput!) { updateIndustryConsentData(" +
					"input: \$input) { consentData { collectDailyConsumptionData collectHalfHourlyConsumptionData } } }"
	}

	override fun b(): String = "20fe521615eebe581061dc03b9bae17b04ad98994bb58140470995fabc9730c8"

	override fun f(): String = "UpdateMeterConsents"

	override fun c(): String = mutationDocument

	override fun d(
		writer: g_2,
		customScalarAdapters: C_2,
		withDefaultValues: Boolean
	) = InputVariablesSerializer.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

	override fun a(): a_2<Data> = b_2.d(UpdateIndustryConsentAdapter.Data, false)

	override fun e(): t =
		t.a_2("data", MutationTypes.type)
				.e(UpdateConsentMutation.updateConsent)
				.c()

	/**
	 * updateIndustryConsentData is nullable, so a response can arrive without it.
	 */
	data class Data(

		val updateIndustryConsentData: UpdateIndustryConsentData?
	) : Q_2.a_2

	data class UpdateIndustryConsentData(

		val consentData: ConsentData
	)

	/**
	 * Either flag may be null, even though consentData itself is declared non-null.
	 */
	data class ConsentData(
		val collectDailyConsumptionData: Boolean?,
		val collectHalfHourlyConsumptionData: Boolean?
	)
}
