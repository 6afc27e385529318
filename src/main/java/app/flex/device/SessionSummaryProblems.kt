package app.flex.device

import app.charging.session.SessionSummary
import app.tormevik.model.TormeVikSession

/** The problems of a smart-charging session; none for any other session. */
internal val SessionSummary.problems: List<TormeVikSession.ChargingProblem>
    get() = smartSession?.problems.orEmpty()
