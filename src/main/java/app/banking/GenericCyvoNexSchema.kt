/*
 * Declares the GenericCyvoNex object type as implementing the interface from
 * CyvoNexInterface.interfaceType.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType

class GenericCyvoNexSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("GenericCyvoNex").interfaces(
listOf(CyvoNexInterface.interfaceType)
).build()
    }
}
