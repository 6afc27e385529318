/*
 * Adds nothing to IdentifiedScreen; the given id passes straight to its constructor.
 */
package garrevia.domain

class IdentifiedScreen2(id: String) : IdentifiedScreen(id)
