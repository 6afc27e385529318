/*
 * Declares the GasProductInterface GraphQL interface, implemented by GasTieredProduct, with no key
 * fields.
 */
package app.graphql.schema

import com.apollographql.apollo.api.InterfaceType

@Suppress("ClassName")
public class GasProductInterfaceType {
    public companion object {
        public val type: InterfaceType = InterfaceType.Builder("GasProductInterface").build()
    }
}
