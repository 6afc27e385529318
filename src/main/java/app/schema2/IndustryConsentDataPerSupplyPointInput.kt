/*
 * Pairs a required supply point id with the consent flags that apply to it.
 */
package app.schema2

data class IndustryConsentDataPerSupplyPointInput(
    val supplyPointId: String,
    val consentData: IndustryConsentDataInput
)
