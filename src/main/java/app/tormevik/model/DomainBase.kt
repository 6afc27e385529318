/*
 * Declares an empty abstract base class with no members or constructor parameters.
 */
package app.tormevik.model

abstract class DomainBase
