// Stand-ins for Sentry's transport internals under their obfuscated names.
package io.sentry.transport

/** Stands for an envelope with its hint. */
class m_2
