package app.typesystem

/**
 * The root of the type markers: both KotlinTypeMarker and RigidTypeMarker hang off it, and most
 * TypeSystemContext queries take it.
 */
interface TypeBaseMarker
