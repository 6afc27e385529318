package app.banking

import com.apollographql.apollo.api.ObjectType

class ReferralSchemeTypeSchema {
    companion object {
        /**
         * Declares only the type name, with no key fields or interfaces.
         */
        val definition: ObjectType = ObjectType.Builder("ReferralSchemeType").build()

        // Names the operations here use for the definitions above.
        val holder: Companion get() = this
    }
}
