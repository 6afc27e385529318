package app.banking

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class ActionInterfaceType {
    companion object {
        /**
         * Built with InterfaceType, unlike the ObjectType used by most sibling types.
         */
        val type: InterfaceType = InterfaceType.Builder("ActionInterface").build()

        // Names the operations here use for the definitions above.
        val actionInterfaceType get() = type
    }
}
