package schema

import M4.U_2

internal class RateSchema {
    companion object {
        /**
         * Lists "label" rather than "id", unlike AgreementSchema and MeterPointSchema.
         */
        val rateType = U_2.a_2(
            "Rate",
        ).c(
            listOf(
                "label"
            )
        ).a()
    }
}
