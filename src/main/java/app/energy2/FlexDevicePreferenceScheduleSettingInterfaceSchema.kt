package app.energy2

class FlexDevicePreferenceScheduleSettingInterfaceSchema {
    companion object {
        /**
         * Built once, when this companion object is first accessed.
         */
        val type = M4.N_2.a_2("FlexDevicePreferenceScheduleSettingInterface").a()
    }
}
