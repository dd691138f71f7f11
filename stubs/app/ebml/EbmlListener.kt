// Stand-ins for ExoPlayer's EbmlReader and its element header under renamed names; the reader state holds them.
package app.ebml

interface EbmlListener

class EbmlHeader
