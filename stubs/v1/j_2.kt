// Stand-in for Health Connect's service client under its obfuscated name: the connection to the provider package.
package v1

import android.content.Context

class j_2(val context: Context, val connection: z1.g_2)
