/*
 * Fills one group card. bind sets the card's margins, background, name, goal text, member count,
 * time-left text, cover image and click handler, then shows up to four circular member avatars and
 * an overflow count. loadAvatar runs each avatar through a Glide bitmap request that falls back to
 * a placeholder image on error and draws the result as a circular drawable. Because holders are
 * reused, bind clears the cover before loading and sets every avatar slot's visibility for each
 * member count. Extension properties at the end give the header binding's views the avatar names
 * that bind uses.
 */
package groups

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bindings.GroupNewBinding
import app.image.ImageLoader
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.us.R
import com.google.android.material.imageview.ShapeableImageView
import constants.SampleAppsGlobalConstants
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import nq.Logger
import ae.g_2
import com.bumptech.glide.request.target.BitmapImageViewTarget
import peltedor.databinding.DefaultHeaderViewBinding

class GroupViewHolder(private val binding: GroupNewBinding) : RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context
    private val groupName: TextView = binding.root.findViewById(R.id.tvGroupName)
    private val weightTarget: TextView = binding.root.findViewById(R.id.tvWeightTarget)
    private val members: TextView = binding.root.findViewById(R.id.tvMembers)
    private val daysLeft: TextView = binding.root.findViewById(R.id.tvDaysLeft)
    private val coverImage: ImageView = binding.root.findViewById(R.id.ivGroupCover)
    private val cardView: ConstraintLayout = binding.root.findViewById(R.id.cvGroup)
    private val topStackView: LinearLayout = binding.root.findViewById(R.id.stackView)
    private val recyclerView: RecyclerView = binding.root.findViewById(R.id.rvImagelist)
    private val itemDecorator = CheckItemDecorator()

    fun bind(
        imageLoader: ImageLoader,
        group: GroupData,
        onGroupSelected: (GroupData) -> Unit,
        position: Int,
        isGroupSelected: Boolean
    ) {
        val card: View = cardView
        // Margins are in pixels: the first card (position 0) gets a top margin of 1 and every
        // later card gets 50, with 50 on each side. -1 and -2 are MATCH_PARENT width and
        // WRAP_CONTENT height.
        if (position > 0) {
            val layoutParams = ConstraintLayout.LayoutParams(-1, -2)
            layoutParams.setMargins(50, 50, 50, 0)
            card.layoutParams = layoutParams
        } else {
            val layoutParams = ConstraintLayout.LayoutParams(-1, -2)
            layoutParams.setMargins(50, 1, 50, 0)
            card.layoutParams = layoutParams
        }
        val groupBg = if (isGroupSelected == true) {
            R.drawable.bg_group_selected
        } else R.drawable.bg_group_unselected
        card.background = androidx.core.content.ContextCompat.getDrawable(context, groupBg)

        // A null name clears whatever text the reused view last held.
        groupName.text = group.name

        // The goal is converted with toInt before formatting, and keep-fit groups show the
        // keep_fit text instead of the target. When goal is null the text view is not touched.
        group.goal?.let {
            val goal = it.toInt()
            val msg = if (group.hasToKeepFit() == true) context.getString(R.string.keep_fit)
             else String.format(
                context.getString(R.string.challenge_target),
                goal
            )
            weightTarget.setText(msg)
        }

        // Only the size of the list is shown. A null list leaves the text view as it was.
        group.members?.let {
            val memberCount = it.size
            members.text = memberCount.toString()
        }


        // Worked cases for an active group: timeLeft 1 shows day_left with 1, 5 shows days_left
        // with 5, both 0 and -1 show day_left with 1, and -2 or lower falls through to
        // challenge_ended. An inactive group always ends in challenge_ended. A null timeLeft shows
        // the duration while the group is active.
        val daysLeftText: String  = group.timeLeft?.let { timeLeftValue ->
            when {
                timeLeftValue == 1 && group.active -> {
                    context.getString(R.string.day_left, timeLeftValue)
                }
                timeLeftValue > 1 && group.active -> {
                    context.getString(R.string.days_left, timeLeftValue)
                }
                timeLeftValue == 0 && group.active ->{
                    context.getString(R.string.day_left, 1)
                }
                timeLeftValue == -1 && group.active ->{
                    context.getString(R.string.day_left, 1)
                }
                else -> {
                    context.getString(R.string.challenge_ended)
                }
            }
        } ?: kotlin.run{
            if (group.active) {
                context.getString(R.string.challenge_duration_value, group.duration)
            } else {
                context.getString(R.string.challenge_ended)
            }
        }
        daysLeft.text = daysLeftText


        // Cleared first so a recycled holder doesn't show the previous group's cover while the new
        // image loads or when icon is null.
        coverImage.setImageDrawable(null)
        group.icon?.let {
            // Skips loading when the context is an Activity that has been destroyed. A context
            // that is not an Activity always loads.
            if ((context as? Activity)?.isDestroyed != true)
                ImageLoader. loadImage(context, it, coverImage)
        }

        // The listener captures this group, so a rebound holder reports the group it now shows.
        card.setOnClickListener { _ -> onGroupSelected(group) }
        val stackView = binding.stackView
        Logger.debug("GroupViewHolder group name: ${group.name}********")
        // Produces one entry per member: the member's photo, or the dummy placeholder when the
        // photo is null or empty. A null or empty member list yields an empty list, which hides
        // every avatar slot below.
        val profileImages = group.members?.takeIf { it.isNotEmpty() }
            ?.map { data ->
                Logger.debug("GroupViewHolder group name: data: ${data.photo}")
                if (data.photo.isNullOrEmpty()) SampleAppsGlobalConstants.dummyImage else data.photo
            } ?: run{
                Logger.debug("GroupViewHolder group name: ${group.name}******** empty data")
            emptyList<String?>()
        }

        // Each branch sets the visibility of all five views because the holder is reused, and
        // slots beyond the member count are set to GONE.
        when (profileImages.size) {
            0 -> {
                stackView.profileImage.visibility = View.GONE
                stackView.profileImage2.visibility = View.GONE
                stackView.profileImage3.visibility = View.GONE
                stackView.profileImage4.visibility = View.GONE
                stackView.moreMembersView.visibility = View.GONE

            }
            1 -> {
                loadAvatar(stackView.profileImage ,profileImages[0] as String)
                stackView.profileImage.visibility = View.VISIBLE
                stackView.profileImage2.visibility = View.GONE
                stackView.profileImage3.visibility = View.GONE
                stackView.profileImage4.visibility = View.GONE
                stackView.moreMembersView.visibility = View.GONE

            }
            2 -> {
                loadAvatar(stackView.profileImage ,profileImages[0] as String)
                loadAvatar(stackView.profileImage2 ,profileImages[1] as String)
                stackView.profileImage.visibility = View.VISIBLE
                stackView.profileImage2.visibility = View.VISIBLE
                stackView.profileImage3.visibility = View.GONE
                stackView.profileImage4.visibility = View.GONE
                stackView.moreMembersView.visibility = View.GONE
            }
            3 -> {
                loadAvatar(stackView.profileImage ,profileImages[0] as String)
                loadAvatar(imageView = stackView.profileImage2 ,avatar = profileImages[1] as String)
                loadAvatar(imageView = stackView.profileImage3  ,avatar = profileImages[2] as String)
                stackView.profileImage.visibility = View.VISIBLE
                stackView.profileImage2.visibility = View.VISIBLE
                stackView.profileImage3.visibility = View.VISIBLE
                stackView.profileImage4.visibility = View.GONE
                stackView.moreMembersView.visibility = View.GONE
            }
            4 -> {
                loadAvatar(stackView.profileImage ,profileImages[0] as String)
                loadAvatar(imageView = stackView.profileImage2 ,avatar = profileImages[1] as String)
                loadAvatar(imageView = stackView.profileImage3  ,avatar = profileImages[2] as String)
                loadAvatar(imageView = stackView.profileImage4  ,avatar = profileImages[3] as String)
                stackView.profileImage.visibility = View.VISIBLE
                stackView.profileImage2.visibility = View.VISIBLE
                stackView.profileImage3.visibility = View.VISIBLE
                stackView.profileImage4.visibility = View.VISIBLE
                stackView.moreMembersView.visibility = View.GONE
            }
            else -> {
                loadAvatar(stackView.profileImage ,profileImages[0] as String)
                loadAvatar(imageView = stackView.profileImage2 ,avatar = profileImages[1] as String)
                loadAvatar(imageView = stackView.profileImage3  ,avatar = profileImages[2] as String)
                loadAvatar(imageView = stackView.profileImage4  ,avatar = profileImages[3] as String)
                stackView.profileImage.visibility = View.VISIBLE
                stackView.profileImage2.visibility = View.VISIBLE
                stackView.profileImage3.visibility = View.VISIBLE
                stackView.profileImage4.visibility = View.VISIBLE
                stackView.moreMembersView.visibility = View.VISIBLE
                stackView.titleView.text = "${(profileImages.size -4)}+"
            }
        }

    }


    class CheckItemDecorator : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            parent.getChildAdapterPosition(view)
            Logger.info("CheckItemDecorator outRect $parent -40")
            // The indexed assignment calls Rect.set(0, 0, -40, 0). This gives a right offset of
            // -40 and zero elsewhere, so in a horizontal list each item overlaps its neighbour by
            // 40 pixels.
            outRect[0, 0, -40] = 0
        }
    }


    companion object {

        /**
         * Loads avatar into imageView as a circular bitmap. If that load fails, a second request
         * for the dummy placeholder runs instead.
         */
        fun loadAvatar(imageView: ShapeableImageView, avatar: String) {
            // The fallback is cloned from this request with its own error and thumbnail cleared,
            // so a failing placeholder load doesn't start yet another fallback.
            val request = com.bumptech.glide.Glide.with(imageView.context).asBitmap()
                .load(avatar)
            // falls back to the placeholder avatar when loading fails
            val requestWithFallback = request.error(
                request.clone().error(null as com.bumptech.glide.RequestBuilder<Bitmap>?).thumbnail(null as com.bumptech.glide.RequestBuilder<Bitmap>?).load(SampleAppsGlobalConstants.dummyImage)
            )
            // shared options instance, created once and locked against further changes
            if (g_2.M == null) {
                // This block runs only while g_2.M is null. The object is built and checked, then
                // has F and H set and is stored, so every later call reuses the same instance. The
                // check throws if F is already set without H.
                val options = g_2().b()
                if (options.F && !options.H) {
                    throw IllegalStateException("You cannot auto lock an already locked options object, try clone() first")
                }
                options.H = true
                options.F = true
                g_2.M = options
            }
            // g_2.M is non-null here because the block above assigns it whenever it is missing.
            val styledRequest = requestWithFallback.apply(g_2.M!!)
            styledRequest.into(object : BitmapImageViewTarget(imageView) {
                // Wraps the bitmap in a circular RoundedBitmapDrawable. A null resource sets a
                // null drawable, which clears the view.
                override fun setResource(resource: Bitmap?) {
                    val d = resource?.let {
                        RoundedBitmapDrawableFactory.create(
                            imageView.context.resources,
                            it
                        ).apply { isCircular = true }
                    }
                    imageView.setImageDrawable(d)
                }
            })
        }

        const val DEFAULT_INDEX = 0

    }
}

/**
 * These properties give the header binding's views the avatar names that bind uses. Each as-cast
 * throws ClassCastException if that view is not a ShapeableImageView.
 */
private val GroupNewBinding.stackView get() = stackBinding
private val DefaultHeaderViewBinding.profileImage get() = closeButton as ShapeableImageView
private val DefaultHeaderViewBinding.profileImage2 get() = shareButton as ShapeableImageView
private val DefaultHeaderViewBinding.profileImage3 get() = iconImageView as ShapeableImageView
private val DefaultHeaderViewBinding.profileImage4 get() = sponsoredText as ShapeableImageView
private val DefaultHeaderViewBinding.moreMembersView get() = root
