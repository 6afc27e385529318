package sessions

import app.charging.session.SessionSummary

/** A charging session as the charge history lists it. */
typealias ChargeSession = SessionSummary
