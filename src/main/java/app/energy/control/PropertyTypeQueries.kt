package app.energy.control

import M4.U_2
import M4.q_2

public class PropertyTypeQueries {
    public companion object {
        /**
         * utilityFilters, before and last are private. Only schema is visible outside this
         * companion object.
         */
        private val utilityFilters: q_2 = q_2.a_2("utilityFilters").a()

        private val before: q_2 = q_2.a_2("before").a()

        private val last: q_2 = q_2.a_2("last").a()

        public val schema: M4.U_2 = U_2.a_2("PropertyType").c(listOf("id")).b(listOf(app.energy.control.PropertyInterfaceSchema.schema))
                .a()
    }
}
