// Stand-in for ExoPlayer's TimestampAdjuster under the name the MPEG-TS readers pass around.
package timing

class TimestampSource(firstSampleTimestampUs: Long) : media.TimestampAdjuster(firstSampleTimestampUs)
