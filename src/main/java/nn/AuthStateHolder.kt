/*
 * Contract for components holding per-user data that logout must clear.
 */
package nn

interface AuthStateHolder {

    fun clear()
}
