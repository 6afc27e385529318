package selections

import com.apollographql.apollo.api.CompiledSelection

/** Root selections of the gas meter reading mutation. */
object CreateGasMeterReadingMutation {
    val selections: List<CompiledSelection> get() = app.graphql4.CreateGasMeterReadingMutation.selections
}

/** Root selections of the temporary provisioning claim mutation. */
object CreateTempProvisioningClaimMutation {
    val selections: List<CompiledSelection> get() = app.graphql4.CreateTempProvisioningClaimMutation.selections
}

/** Root selections of the recent electricity meter readings query. */
object ElectricityMeterReadingsQuery {
    val electricityMeterReadingsSelections: List<CompiledSelection>
        get() = app.graphql4.ElectricityMeterReadingsQuery2.electricityMeterReadings
}

/** Root selections of the recent gas meter readings query. */
object GasMeterReadingsQuery {
    val gasMeterReadingsSelections: List<CompiledSelection>
        get() = app.graphql4.GasMeterReadingsQuery2.gasMeterReadings
}
