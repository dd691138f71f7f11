// Stand-in for the stories SDK's card view under a renamed name: AndroidX CardView as it is.
package card

typealias StoryCardView = androidx.cardview.widget.CardView
