package energy.octopus.prirelin

import android.content.Context
import energy.octopus.prirelin.common.database.SqlDelightInitialiser
import g4.a_2

class SharedInitialiser : a_2<Boolean> {
    /**
     * Names the other two initialiser classes; b itself only returns true.
     */
    override fun a(): List<Class<out a_2<*>>> = listOf(
        ApplicationContextInitialiser::class.java,
        SqlDelightInitialiser::class.java,
    )

    override fun b(context: Context) = true
}
