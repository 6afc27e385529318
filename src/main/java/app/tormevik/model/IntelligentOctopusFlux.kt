/*
 * Another stateless DomainBase singleton, distinct from the others by type.
 */
package app.tormevik.model

data object IntelligentOctopusFlux : DomainBase()
