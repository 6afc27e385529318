package app.welvaria

/**
 * The standing charges fragment of a product, as the agreement queries name it.
 */
typealias WelvaRiaStandingCharges = GetWelvaRiaStandingCharges
