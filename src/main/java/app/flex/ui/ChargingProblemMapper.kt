package app.flex.ui

import app.tormevik.analytics.toAnalyticsValue
import app.tormevik.model.TormeVikSession

/** Maps charging problems to the value the find-out-more analytics event carries. */
object ChargingProblemMapper {
    fun toUi(problems: List<TormeVikSession.ChargingProblem>): String = problems.toAnalyticsValue()
}
