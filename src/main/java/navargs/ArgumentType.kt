/*
 * Re-exports navtype.ArgumentType so that navargs code can use it unqualified.
 */
package navargs

typealias ArgumentType<T> = navtype.ArgumentType<T>
