package app.energy

import M4.U_2
import M4.q_2

public class AgreementType {
    public companion object {
        /**
         * This is kept beside the type and is not passed into agreementType below.
         */
        internal val includeSubscriptionFeesField: q_2 =
            q_2.a_2("includeSubscriptionFees")
                .a()

        public val agreementType: U_2 = U_2.a_2("AgreementType")
            .c(listOf("id"))
            .a()
    }
}
