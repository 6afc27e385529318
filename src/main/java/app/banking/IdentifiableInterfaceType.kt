package app.banking

import com.apollographql.apollo.api.InterfaceType

class IdentifiableInterfaceType {
    companion object {
        /**
         * All state sits in the companion; the class holds no instance fields.
         */
        val type: InterfaceType = InterfaceType.Builder("IdentifiableInterface").build()

        // Names the operations here use for the definitions above.
        val identifiableInterfaceType get() = type
    }
}
