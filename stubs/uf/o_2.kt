// Stand-in for Firebase transport-runtime's last-upload reader under its obfuscated name: the time window from the stored last upload to now.
package uf

import android.database.Cursor

class o_2(private val currentTime: Long) : p.a_2 {
    override fun apply(input: Any?): Any? {
        val cursor = input as Cursor
        cursor.moveToNext()
        return qf.f(cursor.getLong(0), currentTime)
    }
}
