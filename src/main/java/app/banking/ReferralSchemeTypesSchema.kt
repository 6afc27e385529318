package app.banking

import com.apollographql.apollo.api.ObjectType

class ReferralSchemeTypesSchema {
    companion object {
        /**
         * Declares only the type name, with no key fields or interfaces.
         */
        val definition: ObjectType = ObjectType.Builder("ReferralSchemeTypes").build()

        // Names the operations here use for the definitions above.
        val holder: Companion get() = this
    }
}
