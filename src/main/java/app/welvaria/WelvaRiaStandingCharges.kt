package app.welvaria

/** The standing charges fragment; see [GetWelvaRiaStandingCharges]. */
typealias WelvaRiaStandingCharges = GetWelvaRiaStandingCharges
