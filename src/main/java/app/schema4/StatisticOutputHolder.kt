package app.schema4

import M4.U_2

public class StatisticOutputHolder {
    public companion object StatisticOutputHolderCompanion {
        /**
         * Built once, when this companion object is first accessed.
         */
        public val descriptor: U_2 = U_2.a_2(
            "StatisticOutput"
        ).a()
    }
}
