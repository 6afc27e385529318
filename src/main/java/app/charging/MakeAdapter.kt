package app.charging

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2

object MakeAdapter : a_2<OnboardingStep.VehicleMake> {
    override fun b(reader: f_2, customScalarAdapters: C_2): OnboardingStep.VehicleMake {
        var make: String? = null
        while (true) {
            // Index 0 is "make". Any other result ends the loop, and make stays null if it never
            // appeared.
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> make = b_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return OnboardingStep.VehicleMake(make = make)
    }

    /**
     * "make" is always written, even when its value is null.
     */
    override fun a(writer: g_2, customScalarAdapters: C_2, value: OnboardingStep.VehicleMake) {
        writer.N("make")
        b_2.i.a(writer, customScalarAdapters, value.make)
    }

    private val RESPONSE_NAMES = listOf("make")
}
