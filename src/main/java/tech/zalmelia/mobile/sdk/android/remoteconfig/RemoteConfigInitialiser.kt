/*
 * Runs two setup steps: a chained xwr call, then building what tp9 returns for the context and
 * RemoteConfigEntryPoint.
 */
package tech.zalmelia.mobile.sdk.android.remoteconfig

import android.content.Context
import unnamed.RemoteConfigEntryPoint
import unnamed.lya
import unnamed.njf
import unnamed.tp9
import unnamed.v9r
import unnamed.xwr

public class RemoteConfigInitialiser : njf<Unit> {
    public fun initialise(context: Context) {
        xwr.a(lya.a).r(v9r.a)
        tp9.a(context, RemoteConfigEntryPoint::class.java).init().build()
    }

    /**
     * Delegates, so both entry points run the same steps.
     */
    override fun create(context: Context) {
        initialise(context = context)
    }

    override fun dependencies(): List<Class<out njf<*>>> = emptyList()

}
