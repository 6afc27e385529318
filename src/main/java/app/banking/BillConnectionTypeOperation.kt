package app.banking

import M4.U_2

class BillConnectionTypeOperation {
    companion object {
        /**
         * The name string ends in Connection, which the class name leaves out.
         */
        val operation: U_2 = U_2.a_2("BillConnectionTypeConnection").a()
    }
}
