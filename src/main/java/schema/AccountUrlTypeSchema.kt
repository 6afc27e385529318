package schema

import M4.U_2

internal class AccountUrlTypeSchema {
    companion object {
        /**
         * Only a name is given here, with no string list, unlike AgreementSchema.
         */
        val accountUrlType = U_2.a_2(
            "AccountUrlType",
        ).a()
    }
}
