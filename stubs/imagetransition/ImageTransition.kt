// Stand-in for Glide's Transition under its renamed name.
package imagetransition

typealias ImageTransition = com.bumptech.glide.request.transition.Transition<*>
