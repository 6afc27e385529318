package app.banking

import com.apollographql.apollo.api.ObjectType

class ReferralConnectionTypeConnectionSchema {
    companion object {
        /**
         * Referral connection wrapper; only its type name is declared here.
         */
        val definition: ObjectType = ObjectType.Builder("ReferralConnectionTypeConnection").build()

        // Names the operations here use for the definitions above.
        val type get() = definition
    }
}
