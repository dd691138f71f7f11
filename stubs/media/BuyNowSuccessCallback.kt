// Stand-in for ExoPlayer's ExtractorOutput under a renamed name; the section reader only hands it on.
package media

interface BuyNowSuccessCallback
