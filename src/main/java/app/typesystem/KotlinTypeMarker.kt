/*
 * Empty marker extending TypeBaseMarker, a frequent parameter type in TypeSystemContext.
 */
package app.typesystem

interface KotlinTypeMarker : TypeBaseMarker
