package app.tormevik.model

/** A problem reported for one smart-charging session. */
typealias ChargingProblem = TormeVikSession.ChargingProblem
