/*
 * Yields one boolean on each call and takes no arguments.
 */
package app.beldelia.usecase

interface BeldeLiaPredicate {
    operator fun invoke(): Boolean
}
