package app.schema2

import M4.InterfaceType

class MeterPointInterfaceType {
    companion object {
        /**
         * Built once when the companion is first used, then shared by every caller.
         */
        val type: InterfaceType = InterfaceType.Builder("MeterPointInterface").a()
    }
}
