package app.typesystem

/**
 * Marks a type parameter of a constructor, as TypeSystemContext.getParameters lists them and
 * argumentAtIndex and getCapturedArgument return them.
 */
interface TypeArgumentsMarker
