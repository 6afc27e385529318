package app.query2

import M4.b
import M4.t
import M4.z_2
import app.schema.DateTimeScalar
import app.schema.IntScalar
import app.schema.ProductType
import app.schema.StringScalar

/**
 * GraphQL query selections
 */
object DeviceSelections {

    /**
     * Only displayName is requested from the product.
     */
    private val productSelections: List<z_2> = listOf(
        t.a_2("displayName", StringScalar.stringScalarType.b()).c()
    )

    /**
     * Fields requested for each device; product is a nested object whose fields come from
     * productSelections.
     */
    val selections: List<z_2> = listOf(
        t.a_2("id", IntScalar.intScalarType).c(),
        t.a_2("validFrom", DateTimeScalar.dateTimeScalarType).c(),
        t.a_2("validTo", DateTimeScalar.dateTimeScalarType).c(),
        t.a_2("product", ProductType.productType)
            .e(productSelections).c(),
    )
}
