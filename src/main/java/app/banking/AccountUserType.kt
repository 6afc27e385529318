package app.banking

class AccountUserType {
    companion object {
        /**
         * The name string matches the class name exactly, including the "Type" suffix.
         */
        val type: M4.U_2 = M4.U_2.a_2("AccountUserType").a()
    }
}
