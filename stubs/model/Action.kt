// Stand-in for Firebase In-App Messaging's Action under a renamed name: a button's URL.
package model

class Action(@JvmField val actionUrl: String?)
