package app.energy2

class GridTelemetrySchema {
    companion object {
        /**
         * Built once, when this companion object is first accessed.
         */
        val type = M4.U_2.a_2("GridTelemetry").a()
    }
}
