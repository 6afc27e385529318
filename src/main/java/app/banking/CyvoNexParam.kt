package app.banking

import M4.U_2

class CyvoNexParam {
    companion object {
        /**
         * Built with U_2.a_2 but given no interface list, unlike the action types.
         */
        val paramType = U_2.a_2(
	   "CyvoNexParam"
        ).a()
    }
}
