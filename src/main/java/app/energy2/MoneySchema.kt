package app.energy2

import M4.U_2

class MoneySchema {
    companion object MoneySchemaCompanion {
        /**
         * Created once with the companion object and reused by every caller.
         */
        val moneyType: U_2 = U_2.a_2("Money").a()
    }
}
