/*
 * Supplies the plus and minus sign strings for additions and removals.
 */
package symbols

class Symbols {
    fun added(): String = "+"

    fun removed(): String = "-"

    companion object
}
