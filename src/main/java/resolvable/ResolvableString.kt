package resolvable

import android.content.Context

/**
 * Text that is only turned into a String against a Context when shown (for example a string
 * resource with its arguments).
 */
interface ResolvableString {
    fun resolve(context: Context): String
}
