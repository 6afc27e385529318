package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.ElectricityMeterPointType
import app.energy.control.ElectricityMeterSchema
import app.energy.control.IdType
import app.energy.control.PropertyTypeQueries
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.query3.AccountMeterReadingsSelections

/**
 * Fetches a property's electricity meter points by the value bound to "propertyId".
 */
object PropertyElectricityMetersQuery {
    val selections: List<CompiledSelection>
        get() = moduleList

    /**
     * The ElectricityMeterType branch reuses AccountMeterReadingsSelections from app.query3, so a
     * change there also changes this query's result. id and __typename stay selected here
     * regardless.
     */
    private val moduleList: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("property", PropertyTypeQueries.schema)
                .arguments(listOf(CompiledArgument.Builder(QueryFields.idAlt2).value(CompiledVariable("propertyId")).build()))
                .selections(listOf(
                    CompiledField.Builder("electricityMeterPoints", ElectricityMeterPointType.definition.list())
                        .selections(listOf(
                            CompiledField.Builder("meters", ElectricityMeterSchema.electricityMeterType.list())
                                .selections(listOf<CompiledSelection>(
                                    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
                                    CompiledField.Builder("id", IdType.type.notNull()).build(),
                                    CompiledFragment.Builder("ElectricityMeterType", listOf("ElectricityMeterType"))
                                        .selections(AccountMeterReadingsSelections.selections)
                                        .build()
                                ))
                                .c(),
                            CompiledField.Builder("id", IdType.type.notNull()).build(),
                            CompiledField.Builder("__typename", StringType.type.notNull()).build()
                        ))
                        .c(),
                    CompiledField.Builder("id", StringType.type).build(),
                    CompiledField.Builder("__typename", StringType.type.notNull()).build()
                ))
                .build()
        )
}
