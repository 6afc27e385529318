package app.googlepay

import android.content.Context
import E6.m_2
import E6.v_2

class GooglePayClientProvider(private val context: Context) : PaymentsClientProvider {
    override fun createPaymentsClient(environment: PaymentsEnvironment): m_2 {
        // Options carry only the environment's apiValue; nothing else differs between
        // environments.
        val options = v_2.a_2.a_3()
            .b(environment.apiValue)
            .a()
        return v_2.a(context, options)
    }
}
