package app.energy2

import M4.U_2

class InverterTelemetrySchema {
    companion object InverterTelemetrySchemaCompanion {
        /**
         * The key is "InverterTelemetry", with no "Type" suffix, unlike the property name.
         */
        val inverterTelemetryType: U_2 = U_2.a_2("InverterTelemetry").a()
    }
}
