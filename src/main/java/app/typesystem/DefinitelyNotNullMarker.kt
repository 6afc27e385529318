/*
 * Empty rigid-type marker; toDefinitelyNotNull returns it, so results stay usable as rigid types.
 */
package app.typesystem

interface DefinitelyNotNullMarker : RigidTypeMarker
