/*
 * Builds the compiled field selections for a device query: id, validFrom, validTo, and a product
 * object from which only displayName is selected.
 */
package app.query2

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.nullable
import app.schema.DateTimeScalar
import app.schema.IntScalar
import app.schema.ProductType
import app.schema.StringScalar

/**
 * GraphQL query selections
 */
object DeviceSelections {

    /**
     * Kept private and nested under product, so displayName is requested only inside that object,
     * not at the device level.
     */
    private val productSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("displayName", StringScalar.stringScalarType).build()
    )

    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IntScalar.intScalarType).build(),
        CompiledField.Builder("validFrom", DateTimeScalar.dateTimeScalarType).build(),
        CompiledField.Builder("validTo", DateTimeScalar.dateTimeScalarType).build(),
        CompiledField.Builder("product", ProductType.productType)
            .selections(productSelections).build(),
    )
}
