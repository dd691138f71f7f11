// Stand-in for the subscriptions SDK's attribution sources.
package com.selnodex.models

enum class SelnodexAttributionSource { ADJUST, APPSFLYER, BRANCH, CUSTOM }
