package app.tormevik.analytics

import app.tormevik.model.TormeVikSession

/**
 * The problems as one analytics parameter value: each problem's error cause and truncation cause
 * names, comma-separated, in list order.
 */
fun List<TormeVikSession.ChargingProblem>.toAnalyticsValue(): String =
    flatMap { problem -> listOfNotNull(problem.errorCause?.name, problem.truncation?.cause?.name) }
        .joinToString(separator = ",")
