package app.energy2

import com.apollographql.apollo.api.CustomScalarType

// A time of day, mapped to kotlinx.datetime.LocalTime.
class TimeScalar {
    companion object {
        /**
         * Values of this scalar map to kotlinx.datetime.LocalTime, named here by string.
         */
        val type = CustomScalarType("Time", "kotlinx.datetime.LocalTime")
    }
}
