package schema

import M4.D_2

internal class DateSchema {
    companion object {
        /**
         * The class name is a plain string, so the compiler won't check it.
         */
        val dateType = D_2(
            "Date",
            "kotlinx.datetime.LocalDate",
        )
    }
}
