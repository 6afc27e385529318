package app.energy

import M4.U_2

public class EflType {
    public companion object {
        /**
         * Built from its name alone; no field or interface lists are passed.
         */
        public val eflType: U_2 = U_2.a_2("EflType")
            .a()
    }
}
