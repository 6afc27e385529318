package schema

import com.apollographql.apollo.api.ObjectType


internal class ValidateBankDetailsSchema {
    companion object {
        /**
         * Declared by name only, in the same form as GetMandatePdfLinkSchema and RegisterSchema.
         */
        val validateBankDetailsType = ObjectType.Builder(
            "ValidateBankDetails",
        ).build()
    }
}
