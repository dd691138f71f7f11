// Stand-in for a media codec handle under a renamed name; the dispatcher only receives it.
package codec

class Codec
