package app.energy.control

import M4.U_2
import M4.q_2

public class GasMeterPointFilters {
    public companion object {
        public val id: q_2 = q_2.a_2("id").a()

        public val includeInactive: q_2 = q_2.a_2("includeInactive").a()

        public val includeInactiveCopy: q_2 = q_2.a_2("includeInactive").a()

        public val excludeFuture: q_2 = q_2.a_2("excludeFuture").a()

        /**
         * Keyed by "id". Reads MeterPointInterfaceHolder.meterPointInterface when this companion
         * object initialises.
         */
        public val schema: M4.U_2 = U_2.a_2("GasMeterPointType").c(listOf("id")).b(listOf(
                app.energy.control.MeterPointInterfaceHolder.meterPointInterface)).a()
    }
}
