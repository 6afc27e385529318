package graphql.types

import M4.q_2
import M4.U_2

class Query {
    companion object {
        val query = U_2.a_2("Query").a()
        /**
         * These argument names match the fields of SmartMeterDeviceInput.
         */
        val queryDeviceIdArgument = q_2.a_2("deviceId").a()
        val queryAccountNumberArgument = q_2.a_2("accountNumber").a()
    }
}
