package app.energy2

class FlexDevicePreferenceSettingInterfaceSchema {
    companion object {
        /**
         * Built once, when this companion object is first accessed.
         */
        val type = M4.N_2.a_2("FlexDevicePreferenceSettingInterface").a()
    }
}
