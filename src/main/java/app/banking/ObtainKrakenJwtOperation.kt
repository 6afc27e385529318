package app.banking

import M4.U_2

class ObtainKrakenJwtOperation {
    companion object {
        /**
         * Built from the name ObtainKrakenJSONWebToken, which spells out what the class name
         * abbreviates.
         */
        val operation: U_2 = U_2.a_2("ObtainKrakenJSONWebToken").a()
    }
}
