package app.banking

import com.apollographql.apollo.api.ObjectType

class ReferralConnectionTypeEdgeSchema {
    companion object {
        /**
         * Edge type within the referral connection; declares no key fields.
         */
        val definition: ObjectType = ObjectType.Builder("ReferralConnectionTypeEdge").build()

        // Names the operations here use for the definitions above.
        val type get() = definition
    }
}
