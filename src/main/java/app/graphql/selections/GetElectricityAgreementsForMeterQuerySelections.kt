package app.graphql.selections

import app.graphql4.AccountMeterPointsQuery
import com.apollographql.apollo.api.CompiledSelection

/**
 * Root selections of GetElectricityAgreementsForMeter: meterPoints(mpan) with the electricity
 * meters, their smart export meter and the agreements in force, as AccountMeterPointsQuery builds
 * them.
 */
object GetElectricityAgreementsForMeterQuerySelections {
    val root: List<CompiledSelection> get() = AccountMeterPointsQuery.selections
}
