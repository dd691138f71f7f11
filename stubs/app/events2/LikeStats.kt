// Stand-in for the stories SDK's like statistics of a story: how many likes it has.
package app.events2

class LikeStats(var likeCount: Long = 0)
