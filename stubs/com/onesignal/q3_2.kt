// Stand-in for OneSignal's outcome-sent response handler under its obfuscated name.
package com.onesignal

interface q3_2
