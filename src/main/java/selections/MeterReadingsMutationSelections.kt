/*
 * Exposes the root selections of the two meter reading mutations under names in this package. Each
 * getter reads the mutation's list again on every access and keeps no copy of its own.
 */
package selections

import com.apollographql.apollo.api.CompiledSelection
import graphql.queries.CreateElectricityMeterReadingsMutation
import graphql.queries.CreateGasMeterReadingsMutation

/**
 * Root selections of createElectricityMeterReadings.
 */
object CreateElectricityMeterReadingsMutationSelections {
    val selections: List<CompiledSelection> get() = CreateElectricityMeterReadingsMutation.selections
}

/**
 * Root selections of createGasMeterReadings.
 */
object CreateGasMeterReadingsMutationSelections {
    val selections: List<CompiledSelection> get() = CreateGasMeterReadingsMutation.selections
}
