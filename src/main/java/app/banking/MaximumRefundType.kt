package app.banking

import M4.U_2

class MaximumRefundType {
    companion object {
        /**
         * Built on its own, and nothing here links it to MaximumRefundReasonChoices.
         */
        val refundType = U_2.a_2(
	   "MaximumRefundType"
        ).a()
    }
}
