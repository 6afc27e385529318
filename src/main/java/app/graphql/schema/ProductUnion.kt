/*
 * Declares the Product union of three electricity product types and GasTieredProduct. Reading it
 * initialises each member's companion first.
 */
package app.graphql.schema

import com.apollographql.apollo.api.UnionType

@Suppress("ClassName")
public class ProductUnion {
    public companion object {
        public val type: UnionType = UnionType(
            "Product",
            ElectricitySingleStepProductType.type,
            ElectricitySteppedProductType.type,
            ElectricityFitProductType.type,
            GasTieredProductType.type
        )
    }
}
