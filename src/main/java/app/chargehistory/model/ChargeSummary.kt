package app.chargehistory.model

/** The last charging session as the device's charge summary card shows it. */
typealias ChargeSummary = app.charging.session.SessionSummary
