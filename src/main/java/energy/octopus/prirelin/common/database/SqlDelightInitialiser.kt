/*
 * Startup initializer whose b() builds a driver from the Context and passes it to nf.c_2.a.b
 * before returning it.
 */
package energy.octopus.prirelin.common.database

import android.content.Context
import androidx.startup.Initializer
import nf.b_2
import qc.c_2
import qm.u_2

class SqlDelightInitialiser : Initializer<c_2> {

    override fun a(): List<Class<out Initializer<*>>> {
        return u_2.j()
    }

    override fun b(context: Context): c_2 {
        val driver = b_2.a(context)
        nf.c_2.a.b(driver)
        return driver
    }
}
