// Stand-in for Google Analytics for Firebase's Kotlin extensions (see FirebaseAnalytics.kt). Only the
// members the app calls. See README, "stubs/".
package com.google.firebase.analytics

import com.google.firebase.Firebase

/** The analytics of the default Firebase app. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
