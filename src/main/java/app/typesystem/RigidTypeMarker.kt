/*
 * Empty marker beside KotlinTypeMarker under TypeBaseMarker; asRigidType returns it or null.
 */
package app.typesystem

interface RigidTypeMarker : TypeBaseMarker
