package graphql.types

import M4.U_2

class AddCreditToSmartMeter {
    companion object {
        /**
         * Built from its name alone, with no b(...) step attaching interfaces.
         */
        val addCreditToSmartMeter = U_2.a_2("AddCreditToSmartMeter").a()
    }
}
