package app.fentania.history

/** A charging session as the charge history screen lists it. */
typealias ChargeSession = sessions.ChargeSession
