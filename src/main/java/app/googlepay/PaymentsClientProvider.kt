package app.googlepay

import E6.m_2

/**
 * Lets callers get a client per environment without holding a Context.
 */
interface PaymentsClientProvider {
    fun createPaymentsClient(environment: PaymentsEnvironment): m_2
}
