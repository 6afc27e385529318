package app.fentania.model

import app.charging.session.SessionSummary

/** A charging session as the charge summary shows it. */
typealias ChargeSession = SessionSummary
