// Stand-in for a connection holder under a renamed name: its connection.
package connection

class ConnectionHolder(@JvmField val connection: Any)
