package app.schema2

import M4.InterfaceType

class PropertyInterfaceType {
    companion object {
        /**
         * Configured with a one-element list holding "id" before the builder is finished.
         */
        val propertyInterfaceType: InterfaceType = InterfaceType.Builder("PropertyInterface")
            .b(listOf("id"))
            .a()
    }
}
