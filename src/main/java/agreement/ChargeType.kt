/*
 * Charge kinds, each paired with the string code it maps to.
 */
package agreement

enum class ChargeType(val value: String) {
    StandingCharge("STANDING_CHARGE"),
    ConsumptionCharge("CONSUMPTION_CHARGE"),
    GenerationCredit("GENERATION_CREDIT"),
}
