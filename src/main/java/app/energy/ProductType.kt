package app.energy

import M4.U_2

public class ProductType {
    public companion object {
        /**
         * Its list holds "id", as AgreementType and PropertyType do.
         */
        public val productType: U_2 = U_2.a_2("ProductType")
            .c(listOf("id"))
            .a()
    }
}
