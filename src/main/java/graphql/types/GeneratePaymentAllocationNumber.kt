package graphql.types

import M4.U_2

class GeneratePaymentAllocationNumber {
    companion object {
        /**
         * Declared with only its name and no interfaces, like AddCreditToSmartMeter.
         */
        val generatePaymentAllocationNumber = U_2.a_2("GeneratePaymentAllocationNumber").a()
    }
}
