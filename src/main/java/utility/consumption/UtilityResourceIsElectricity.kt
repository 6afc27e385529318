package utility.consumption

/**
 * The isElectricity check in call form, as the tariff agreement card calls it: true for
 * Electricity and ElectricityExport alike.
 */
fun UtilityResource.isElectricity(): Boolean = isElectricity
