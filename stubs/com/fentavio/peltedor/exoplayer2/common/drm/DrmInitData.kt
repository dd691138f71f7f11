// Stand-in for ExoPlayer's DrmInitData (as the stories SDK bundles it); the playlists only hold it.
package com.fentavio.peltedor.exoplayer2.common.drm

class DrmInitData
