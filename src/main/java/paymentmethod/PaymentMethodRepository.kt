package paymentmethod

import billing.payments.AccountPaymentApi

/**
 * The account payment API as the service providers module provides it: the payment settings and konbini
 * set-up screens take it under the name paymentMethodRepository.
 */
typealias PaymentMethodRepository = AccountPaymentApi
