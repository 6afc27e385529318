package app.banking

import com.apollographql.apollo.api.ObjectType

class ReferralTypeSchema {
    companion object {
        /**
         * Implements ReferralInterface and declares no key fields of its own.
         */
        val definition: ObjectType = ObjectType.Builder("ReferralType").interfaces(
listOf(
ReferralInterfaceSchema.definition
)
).build()

        // Names the operations here use for the definitions above.
        val type get() = definition
    }
}
