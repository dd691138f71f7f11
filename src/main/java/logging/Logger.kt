package logging

abstract class Logger(val level: LogLevel) {
	fun debug(msg: String) {
		log(LogLevel.DEBUG, msg)
	}

	fun log(level: LogLevel, msg: String) {
		// Writes only when the message level is at or above this logger's level.
		if (this.level <= level) write(level, msg)
	}

	fun isLoggable(level: LogLevel) = this.level <= level

	abstract fun write(level: LogLevel, msg: String)

	companion object {
		fun info(msg: String?) = timber.log.Timber.i(msg)
	}
}
