/*
 * Declares the PropertyInterface type, which PropertyType implements.
 */
package graphql.types

import com.apollographql.apollo.api.InterfaceType


class PropertyInterface {
    companion object {
        val propertyInterface = InterfaceType.Builder("PropertyInterface").build()
    }
}
