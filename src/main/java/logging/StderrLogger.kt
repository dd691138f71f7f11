/*
 * With a NONE threshold, only messages logged at NONE reach write, so debug output never prints.
 */
package logging

class StderrLogger : Logger(LogLevel.NONE) {
	override fun write(level: LogLevel, msg: String) {
		System.err.println("should not see this - $level - $msg")
	}
}
