/*
 * Declares the ProductInterface GraphQL interface, implemented by the single-step and stepped
 * electricity product types.
 */
package app.graphql.schema

import com.apollographql.apollo.api.InterfaceType

@Suppress("ClassName", "unused")
public class ProductInterfaceType {
    public companion object {
        public val type: InterfaceType = InterfaceType.Builder("ProductInterface").build()
    }
}
