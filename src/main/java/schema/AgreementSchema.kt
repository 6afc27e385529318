package schema

import M4.U_2

internal class AgreementSchema {
    companion object {
        /**
         * Uses the same "id" list as MeterPointSchema, while RateSchema lists "label" instead.
         */
        val agreementType = U_2.a_2(
            "Agreement",
        ).c(
            listOf(
                "id"
            )
        ).a()
    }
}
