// Stand-in for Health Connect's platform (API 34+) client under its obfuscated name, backed by the in-memory store.
package e1

import android.content.Context

class b_2(context: Context) : b1.a_2 by b1.InMemoryClient()
