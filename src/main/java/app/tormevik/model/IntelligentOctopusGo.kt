/*
 * Stateless DomainBase singleton; its toString yields its own object name.
 */
package app.tormevik.model

data object IntelligentOctopusGo : DomainBase()
