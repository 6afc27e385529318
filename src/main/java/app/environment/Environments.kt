/*
 * Pairs a test and a prod Environment so callers can pick either one.
 */
package app.environment

data class Environments(val test: Environment, val prod: Environment)
