// Stand-in for the stories SDK's story bottom sheet under a second package name: the same as app.sheet.StoryBottomSheet.
package app.brinonex

typealias StoryBottomSheet = app.sheet.StoryBottomSheet
