package app.energy.control

import M4.U_2
import M4.q_2

public class GasMeterTypeQueries {
    public companion object {
        public val startAt: q_2 = q_2.a_2("startAt").a()

        public val grouping: q_2 = q_2.a_2("grouping").a()

        public val timezone: q_2 = q_2.a_2("timezone").a()

        public val before: q_2 = q_2.a_2("before").a()

        public val last: q_2 = q_2.a_2("last").a()

        public val first: q_2 = q_2.a_2("first").a()

        /**
         * Keyed by "id". Lists both the meter interface and NodeType.type, which are read when
         * this companion object initialises.
         */
        public val schema: M4.U_2 = U_2.a_2("GasMeterType").c(listOf("id")).b(listOf(
                app.energy.control.MeterInterfaceHolder.meterInterface,
                app.energy.control.NodeType.type)).a()
    }
}
