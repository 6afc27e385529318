package paymentjobs

import stubs.graphql.BackendStore

/** The signed-in user of the Japanese payment jobs' tests (account A-JP000001). */
internal val hanako = BackendStore.User(id = "user-1", givenName = "Hanako", familyName = "Yamada", email = "hanako@example.com", mobile = "09000000001")
