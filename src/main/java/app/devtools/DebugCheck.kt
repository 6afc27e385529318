/*
 * Reports whether the app is debuggable by testing the FLAG_DEBUGGABLE bit in its ApplicationInfo
 * flags.
 */
package app.devtools

import android.content.Context
import android.content.pm.ApplicationInfo

internal fun isDebuggable(context: Context): Boolean = context.isAppDebuggable()

private fun Context.isAppDebuggable(): Boolean =
    (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
