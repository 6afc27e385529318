/*
 * The same navtype.ArgumentType as navargs uses, under package navigation.
 */
package navigation

typealias ArgumentType<T> = navtype.ArgumentType<T>
