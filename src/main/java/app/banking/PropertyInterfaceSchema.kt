/*
 * Declares the PropertyInterface interface type, keyed by its id field; PropertyTypeSchema lists
 * it as implemented.
 */
package app.banking

import com.apollographql.apollo.api.InterfaceType

class PropertyInterfaceSchema {
    companion object {
        val definition: InterfaceType = InterfaceType.Builder("PropertyInterface").keyFields(
listOf("id")
).build()
    }
}
