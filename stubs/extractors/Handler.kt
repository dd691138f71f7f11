// Stand-in for ExoPlayer's Extractor under a renamed name.
package extractors

interface Handler
