/*
 * Holds payment detail entries and returns updated copies when one payment changes or a fresh
 * response arrives, matching entries by id.
 */
package com.stripe.android.link

import payments.ConsumerPaymentDetailsResponse

internal data class ConsumerState(
    val paymentDetails: List<j_2.a_2>,
) {
    fun d(
        updatedPayment: ConsumerPaymentDetailsResponse.PaymentDetails,
        billingPhone: String?
    ) = copy(
        paymentDetails = paymentDetails.map {
            if (it.c().id == updatedPayment.id) {
                // For the matching entry, billingPhone wins over h(). Other entries keep h() and
                // use billingPhone only when h() is null.
                j_2.a_2.g(it, updatedPayment, null, billingPhone ?: it.h(), 2, null)
            } else {
                // Also set the phone number if we don't have it for other payments
                j_2.a_2.g(it, null, null, it.h() ?: billingPhone, 3, null)
            }
        }
    )

    fun c(
        response: ConsumerPaymentDetailsResponse
    ): ConsumerState {
        // The response order wins: matched ids keep their existing entry's state, new ids start
        // fresh, and ids absent from the response are dropped.
        val existingDetails = paymentDetails.associateBy { it.c().id }
        return copy(
            paymentDetails = response.paymentDetails.map { payment ->
                existingDetails[payment.id]?.let { j_2.a_2.g(it, payment, null, null, 6, null) }
                    ?: j_2.a_2(payment, null, null)
            }
        )
    }

    companion object {
        fun a(response: ConsumerPaymentDetailsResponse) = ConsumerState(
            paymentDetails = response.paymentDetails.map {
                j_2.a_2(it, null, null)
            }
        )
    }
}
