/*
 * Writes the input variable of GenerateLongLivedRefreshTokenMutation under the name "input".
 * LongLivedRefreshTokenInputAdapter is wrapped by obj(), so the value is emitted as a nested JSON
 * object.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.models.GenerateLongLivedRefreshTokenMutation
import app.account.screens.LongLivedRefreshTokenInputAdapter

public object RefreshTokenInputSerializer {
  public fun writeInput(
    writer: JsonWriter,
    `value`: GenerateLongLivedRefreshTokenMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("input")
    LongLivedRefreshTokenInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
