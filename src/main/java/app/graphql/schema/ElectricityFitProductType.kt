/*
 * Declares ElectricityFitProduct. Unlike the other electricity products, it lists no
 * ProductInterface.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
public class ElectricityFitProductType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("ElectricityFitProduct").build()
    }
}
