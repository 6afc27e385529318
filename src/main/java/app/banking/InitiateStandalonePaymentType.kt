package app.banking

class InitiateStandalonePaymentType {
    companion object {
        /**
         * The name string omits the "Type" suffix that the class name carries.
         */
        val type: M4.U_2 = M4.U_2.a_2("InitiateStandalonePayment").a()
    }
}
