/*
 * Keeps the application-wide context taken from the given context, together with an error
 * reporter.
 */
package crypto

import android.content.Context
import reporting.ErrorReporter

class ContextHolder(
    context: Context,
    private val errorReporter: ErrorReporter,
) {
    private val appContext: Context = context.applicationContext
}
