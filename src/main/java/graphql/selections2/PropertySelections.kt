package graphql.selections2

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.schema.ElectricitySupplyPointType
import app.schema.GasSupplyPointType
import app.schema.IdScalar
import app.schema.PropertyType
import app.schema.QueryType
import app.schema.StringScalar

object PropertySelections {
    /**
     * Queries property by the propertyId variable. The property id uses the String scalar, while
     * supply point ids use the ID scalar; these must match the schema. Both supply point
     * collections request id, cups and __typename.
     */
    private val propertySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("property", PropertyType.propertyType)
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryType.propertyIdArgument)
                        .value(CompiledVariable("propertyId")).build()
                )
            )
            .selections(listOf(
                CompiledField.Builder("id", StringScalar.stringScalarType).build(),
                CompiledField.Builder("electricitySupplyPoints", ElectricitySupplyPointType.electricitySupplyPointType.list())
                    .selections(listOf(
                        CompiledField.Builder("id", IdScalar.idScalarType).build(),
                        CompiledField.Builder("cups", StringScalar.stringScalarType.notNull()).build(),
                        CompiledField.Builder("__typename", StringScalar.stringScalarType.notNull()).build(),
                    )).c(),
                CompiledField.Builder("gasSupplyPoints", GasSupplyPointType.gasSupplyPointType.list())
                    .selections(listOf(
                        CompiledField.Builder("id", IdScalar.idScalarType).build(),
                        CompiledField.Builder("cups", StringScalar.stringScalarType.notNull()).build(),
                        CompiledField.Builder("__typename", StringScalar.stringScalarType.notNull()).build(),
                    )).c(),
                CompiledField.Builder("__typename", StringScalar.stringScalarType.notNull()).build(),
            ))
            .build(),
    )

    /**
     * Built once on first access; every call returns that same list.
     */
    fun getSelections(): List<CompiledSelection> = propertySelections
}
