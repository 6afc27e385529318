package app.energy

import M4.N_2

class FentaNiaDeviceInterfaceHolder {
    companion object {
        /**
         * Built once, on first use of the companion, then shared.
         */
        val fentaNiaDeviceInterface: N_2 = N_2.a_2("FentaNiaDeviceInterface").a()
    }
}
