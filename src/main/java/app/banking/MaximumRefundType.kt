package app.banking

import com.apollographql.apollo.api.ObjectType


class MaximumRefundType {
    companion object {
        /**
         * Built on its own, and nothing here links it to MaximumRefundReasonChoices.
         */
        val refundType = ObjectType.Builder(
	   "MaximumRefundType"
        ).build()

        // Names the operations here use for the definitions above.
        val type get() = refundType
    }
}
