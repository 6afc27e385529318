package app.banking

import M4.U_2

class ObtainLongLivedRefreshTokenOperation {
    companion object {
        /**
         * Built once, when the companion object is first loaded, from this name.
         */
        val operation: U_2 = U_2.a_2("ObtainLongLivedRefreshToken").a()
    }
}
