/*
 * Apollo descriptor for the ValidateBankDetails object type, declaring no key fields or
 * interfaces.
 */
package schema

import com.apollographql.apollo.api.ObjectType


internal class ValidateBankDetailsSchema {
    companion object {
        val type: ObjectType get() = validateBankDetailsType
        val validateBankDetailsType = ObjectType.Builder(
            "ValidateBankDetails",
        ).build()
    }
}
