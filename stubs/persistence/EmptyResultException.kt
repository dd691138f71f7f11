// Stand-in for Room's EmptyResultSetException (room-rxjava2) under a renamed name.
package persistence

class EmptyResultException(message: String) : RuntimeException(message)
