// Stand-in for Firebase In-App Messaging's DisplayCallbacksImpl under a renamed name: the logger and the message it reports for.
package inappmessaging

import model.InAppMessage

class MessageDisplayCallbacks(@JvmField val logger: ShopHeaderBinding, @JvmField val message: InAppMessage)
