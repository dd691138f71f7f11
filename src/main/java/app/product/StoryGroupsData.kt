/*
 * Holds the list of story groups delivered together.
 */
package app.product

class StoryGroupsData(val storyGroups: List<StoryGroup2>)
