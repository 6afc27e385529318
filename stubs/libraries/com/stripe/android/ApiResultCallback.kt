// Stand-in for the card-payment SDK (not served by Maven Central): the callback of the SDK's
// asynchronous API calls, with only the members the app calls. See README, "stubs/".
package com.stripe.android

/** Receives the result of one API call: [onSuccess] with the object, or [onError]. */
interface ApiResultCallback<in ResultType : Any> {
    fun onSuccess(result: ResultType)

    fun onError(e: Exception)
}
