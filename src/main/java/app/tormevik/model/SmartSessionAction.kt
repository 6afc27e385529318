/*
 * Two actions on a smart session: boosting it or cancelling it.
 */
package app.tormevik.model

enum class SmartSessionAction {
    BOOST, CANCEL
}
