package app.banking

import com.apollographql.apollo.api.ObjectType

class AccountCampaignTypeSchema {
    companion object {
        /**
         * Declares only the type name, with no key fields or interfaces.
         */
        val definition: ObjectType = ObjectType.Builder("AccountCampaignType").build()

        // Names the operations here use for the definitions above.
        val type get() = definition
    }
}
