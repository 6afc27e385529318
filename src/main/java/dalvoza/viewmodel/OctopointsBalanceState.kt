/*
 * Immutable UI state that carries the points balance as nullable text.
 */
package dalvoza.viewmodel

data class OctopointsBalanceState(val pointsInWallet: String?)
