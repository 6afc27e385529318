/*
 * Describes a property lookup by the propertyId variable. It returns the property's electricity
 * and gas supply points, each with its id, an identifier string and a smart meter flag, plus the
 * property's own id and __typename. Electricity points select pod while gas points select pdr. The
 * leaf lists come first because object properties initialize in declaration order.
 */
package app.graphql5

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql.types.BooleanSchema
import app.graphql.types.ElectricitySupplyPointSchema
import app.graphql.types.GasSupplyPointSchema
import app.graphql.types.IdSchema
import app.graphql.types.PropertySchema
import app.graphql.types.QueryFields
import app.graphql.types.StringSchema

object PropertyFields {

    private val electricitySupplyPointFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdSchema.type).build(),
        CompiledField.Builder("pod", StringSchema.type).build(),
        CompiledField.Builder("isSmartMeter", BooleanSchema.type).build(),
    )

    private val gasSupplyPointFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdSchema.type).build(),
        CompiledField.Builder("pdr", StringSchema.type).build(),
        CompiledField.Builder("isSmartMeter", BooleanSchema.type).build(),
    )

    /**
     * Nullability differs between the two lists. electricitySupplyPoints is a nullable list of
     * nullable items, while gasSupplyPoints is a non-null list of non-null items, so only the
     * electricity side needs null checks at both levels. The property id is typed as a String,
     * while each supply point id uses the ID scalar.
     */
    private val propertyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("electricitySupplyPoints", ElectricitySupplyPointSchema.type.list()).selections(electricitySupplyPointFields).build(),
        CompiledField.Builder("gasSupplyPoints", (GasSupplyPointSchema.type.notNull().list()).notNull()).selections(gasSupplyPointFields).build(),
        CompiledField.Builder("id", StringSchema.type).build(),
        CompiledField.Builder("__typename", StringSchema.type.notNull()).build(),
    )

    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("property", PropertySchema.type)
            .arguments(listOf(CompiledArgument.Builder(QueryFields.propertyPropertyId).value(CompiledVariable("propertyId")).build()))
            .selections(propertyFields)
            .build(),
    )
}
