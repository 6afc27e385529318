package app.banking

import com.apollographql.apollo.api.ObjectType

class DashboardSchema {
    companion object {
        /**
         * Dashboard declares no key fields of its own, only the identifiable interface.
         */
        val definition: ObjectType = ObjectType.Builder("Dashboard").interfaces(
listOf(
IdentifiableInterfaceType.identifiableInterfaceType
)
).build()

        // Names the operations here use for the definitions above.
        val type get() = definition
    }
}
