/*
 * Obtains the crash reporter at startup through an entry point looked up on the context, and lists
 * KrakenSdkInitializer as its one dependency.
 */
package tech.zalmelia.mobile.sdk.android.crashreporter

import android.content.Context
import tech.zalmelia.mobile.sdk.android.KrakenSdkInitializer
import unnamed.CrashReporterEntryPoint
import unnamed.m2y
import unnamed.njf
import unnamed.tp9

class CrashReporterInitializer : njf<Any> {
    fun startCrashReporter(context: Context) {
        // The reporter that is returned is not kept, so the lookup runs only for the effects of
        // the call.
        tp9.a(context, CrashReporterEntryPoint::class.java)
            .getInstance()
            .crashReporter()
    }

    override fun create(context: Context): Any = startCrashReporter(context).let {
        return m2y.a
    }

    override fun dependencies(): List<Class<out njf<*>>> {
        return listOf(KrakenSdkInitializer::class.java)
    }
}
