/*
 * Holds an outcome name and a channel; construction passes the channel to m_2.i.
 */
package outcomes

import androidx.fragment.app.m_2

class OutcomeEntry(val name: String, val channel: Int) {
    init {
        m_2.i(channel, "channel")
    }
}
