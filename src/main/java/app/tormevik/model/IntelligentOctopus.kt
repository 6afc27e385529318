/*
 * Stateless singleton DomainBase subtype with data-object equality and name-based toString.
 */
package app.tormevik.model

data object IntelligentOctopus : DomainBase()
