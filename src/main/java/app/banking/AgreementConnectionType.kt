package app.banking

class AgreementConnectionType {
    companion object {
        /**
         * The name string omits the "Type" suffix that the class name carries.
         */
        val type: M4.U_2 = M4.U_2.a_2("AgreementConnection").a()
    }
}
