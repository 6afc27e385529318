package app.energy

import M4.N_2

class FentaNiaDeviceStatusInterfaceHolder {

    companion object {
        /**
         * Built once, on first use of the companion, then shared.
         */
        val fentaNiaDeviceStatusInterface: N_2 =
            N_2.a_2("FentaNiaDeviceStatusInterface").a()
    }
}
