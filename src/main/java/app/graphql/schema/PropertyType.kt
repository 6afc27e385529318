/*
 * Declares the Property object type, keyed by id and implementing PropertyInterface, whose key it
 * repeats.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
public class PropertyType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder(
            "Property",
        ).keyFields(listOf("id")).interfaces(listOf(PropertyInterfaceType.type)).build()
    }
}
