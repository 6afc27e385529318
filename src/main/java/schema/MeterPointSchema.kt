package schema

import M4.U_2

internal class MeterPointSchema {
    companion object {
        val meterPointType = U_2.a_2(
            "MeterPoint",
        ).c(
            listOf(
                "id"
            )
        ).a()
    }
}
