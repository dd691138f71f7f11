// Stand-in for Firebase In-App Messaging's display hook; its displayMessage takes the message and
// callbacks types of the app's renamed in-app messaging model, which implementers declare.
package com.google.firebase.inappmessaging

interface FirebaseInAppMessagingDisplay
