/*
 * Marker interface for factory types, with two type parameters and no members.
 */
package app.mvi

interface ComposeViewModelFactory<A,V>
