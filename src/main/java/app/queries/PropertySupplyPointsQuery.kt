/*
 * Selection tree that lists a property's electricity supply points with only their id and spin, a
 * lighter property lookup that leaves out agreements. supplyPointFields nests inside
 * propertyFields, which nests inside the root property field, and each list is declared before its
 * user.
 */
package app.queries

import app.graphql.schema.ElectricitySupplyPointType
import app.graphql.schema.IdScalar
import app.graphql.schema.PropertyType
import app.graphql.schema.QueryType
import app.graphql.schema.StringScalar
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object PropertySupplyPointsQuery {
    /**
     * spin is the only non-null field here, and id uses the ID scalar.
     */
    private val supplyPointFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("spin", StringScalar.type.notNull()).build()
    )

    /**
     * Adds the property's own id and __typename beside the nullable supply point list.
     */
    private val propertyFields = listOf(
        CompiledField.Builder("electricitySupplyPoints", ElectricitySupplyPointType.type.list())
            .selections(supplyPointFields)
            .build(),

        CompiledField.Builder("id", StringScalar.type).build(),
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
    )

    /**
     * The property is chosen by the propertyId operation variable.
     */
    val propertySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("property", PropertyType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryType.idQueryArgument)
                        .value(CompiledVariable("propertyId"))
                        .build()
                )
            )
            .selections(propertyFields)
            .build()
    )
}
