/*
 * Resolves the application-level component from any Context and fetches the requested entry point
 * type from it.
 */
package app.entrypoint

import android.content.Context
import app.di.EntryPointLookup
import app.di.context.ComponentResolver

object EntryPoints {
  @JvmStatic
  fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T =
    EntryPointLookup.get(
      componentResolver = ComponentResolver.resolve(context.applicationContext),
      entryPoint = entryPoint
    )
}
