package app.energy2

import M4.U_2

class ActivitySchema {
    companion object ActivitySchemaCompanion {
        val activityType: U_2 = U_2.a_2("Activity").a()
    }
}
