package app.energy2

// A time of day, mapped to kotlinx.datetime.LocalTime.
class TimeScalar {
    companion object {
        /**
         * Values of this scalar map to kotlinx.datetime.LocalTime, named here by string.
         */
        val type = M4.D_2("Time", "kotlinx.datetime.LocalTime")
    }
}
