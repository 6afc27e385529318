package app.graphql2

class Time {
    companion object {
        /**
         * The class is named as a string, so the compiler will not catch a rename of LocalTime.
         */
        val type: M4.D_2 =
            M4.D_2("Time", "kotlinx.datetime.LocalTime")
    }
}
