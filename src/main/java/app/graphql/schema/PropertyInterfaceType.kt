/*
 * Declares the PropertyInterface GraphQL interface, keyed by its id field, which PropertyType
 * implements with the same key.
 */
package app.graphql.schema

import com.apollographql.apollo.api.InterfaceType

@Suppress("ClassName")
public class PropertyInterfaceType {
    public companion object {
        public val type: InterfaceType = InterfaceType.Builder(
            "PropertyInterface",
        ).keyFields(listOf("id")).build()
    }
}
