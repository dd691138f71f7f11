// Stand-in for ExoPlayer's AnalyticsListener under a renamed name.
package app.media.analytics

interface TrackingListener
