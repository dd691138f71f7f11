// Stand-in for Firebase In-App Messaging's display hook; displayMessage takes the message and callbacks of the renamed in-app messaging model.
package com.google.firebase.inappmessaging

interface FirebaseInAppMessagingDisplay {
    fun displayMessage(message: model.Message, callbacks: campaign.DisplayCallbacks)
}
