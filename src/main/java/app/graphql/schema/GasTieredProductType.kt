/*
 * Declares GasTieredProduct. It implements GasProductInterface rather than ProductInterface and
 * belongs to the Product union.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
public class GasTieredProductType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder(
            "GasTieredProduct",
        ).interfaces(listOf(GasProductInterfaceType.type)).build()
    }
}
