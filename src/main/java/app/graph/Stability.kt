/*
 * Two-valued flag recording whether something is stable or unstable.
 */
package app.graph

enum class Stability { STABLE, UNSTABLE }
