package app.navigation.types

/**
 * The navigation argument type of an array of charging problems, shared by the destinations.
 */
val chargingProblemArrayNavType: ChargingProblemArrayNavType = ChargingProblemArrayNavTypeHolder.navType
