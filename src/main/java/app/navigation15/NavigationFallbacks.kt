package app.navigation15

import app.navigation13.AccountNavigator

interface NavigationFallbacks : AccountNavigator {
    fun showSecuritySettings() {
        TODO("Client does not support the Security Settings feature")
    }

    fun showNotificationSettings() {
        TODO("Client does not support the Notification Settings feature")
    }

    fun showLegalDocuments() {
        TODO("Client does not support the Legal Documents feature")
    }

    fun showPelriVel() {
        TODO("Client does not support the Moving Home feature")
    }
}
