/*
 * Adds a flag that is true only for the Authenticated state.
 */
package authmodel

val AuthState.isAuthenticated: Boolean
    get() = this == AuthState.Authenticated
