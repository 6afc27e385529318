package app.banking

import com.apollographql.apollo.api.ObjectType

class RequestRefundEligibilityTypeSchema {
    companion object {
        /**
         * Declares only the type name, with no key fields or interfaces.
         */
        val definition: ObjectType = ObjectType.Builder("RequestRefundEligibilityType").build()

        // Names the operations here use for the definitions above.
        val type get() = definition
    }
}
