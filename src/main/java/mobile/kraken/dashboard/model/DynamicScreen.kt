/*
 * Namespace interface; nested Identifiable gives models an optional id, and ID_KEY names it.
 */
package mobile.kraken.dashboard.model

interface DynamicScreen {

    interface Identifiable {
        val id: String?

        companion object {
            const val ID_KEY = "id"
        }
    }

}
