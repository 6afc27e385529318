package schema

import M4.U_2

internal class ValidateBankDetailsSchema {
    companion object {
        /**
         * Declared by name only, in the same form as GetMandatePdfLinkSchema and RegisterSchema.
         */
        val validateBankDetailsType = U_2.a_2(
            "ValidateBankDetails",
        ).a()
    }
}
