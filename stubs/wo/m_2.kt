// Stand-in for kotlinx.coroutines' MainDispatcherFactory under its obfuscated name.
@file:OptIn(InternalCoroutinesApi::class)

package wo

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.MainDispatcherFactory

interface m_2 : MainDispatcherFactory
