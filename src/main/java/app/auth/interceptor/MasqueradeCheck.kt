/*
 * Reports whether an Apollo operation is a Mutation; the public function delegates to the private
 * check.
 */
package app.auth.interceptor

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation


private fun isQuery(operation: Operation<*>): Boolean {
    return operation is Mutation<*>
}

fun isQueryRequest(operation: Operation<*>) = isQuery(operation)
