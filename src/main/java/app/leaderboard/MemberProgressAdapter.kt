/*
 * Shows a group's members as leaderboard rows for either a weight challenge or a steps challenge.
 * Lists arrive through setMembers, which always applies the weight ordering, or through
 * updateLeaderboard, which also switches the board type and steps settings and sorts to match.
 * Both refill the shared members list and redraw every row. onBindViewHolder then reads the
 * adapter's current group, board type, steps settings and viewer id to choose each row's bar fill,
 * bar colour, text and click handler. StepsComparator reads useCurrentWeek and selectedDate back
 * from the adapter while sorting, so those fields must be set before a steps sort runs.
 */
package app.leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.brinonex.ClickDispatcher as StoryClickDispatcher
import app.ui.util.hide
import app.ui.util.show
import app.ui4.ClickDispatcher
import app.util.WeightFormatter
import com.pelmevio.remote.model.common.GraphValues
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.us.R
import kotlin.math.absoluteValue

class MemberProgressAdapter(
  private val imageLoader: ImageLoader,
  var group: GroupData,
  val onMemberClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * This is the day key passed to getDaySteps when weeklyMode is false. StepsComparator reads it
   * from here while sorting.
   */
  var selectedDate: String? = null
  val members = ArrayList<UserData>()
  /**
   * Id of the viewing member, used by the privacy checks so a member with private weight still
   * sees their own figures. -1 means unknown, and setMembers never stores 0 or -1, so an earlier
   * valid id survives such calls.
   */
  private var currentUserId: Int = -1
  var boardType = LeaderBoardTypes.WEIGHT_CHALLENGE
  /**
   * Together with useCurrentWeek, this picks the steps figure that rows show and sort by. With
   * weeklyMode the figure is the current or previous week total, otherwise the day total for
   * selectedDate. Only updateLeaderboard changes these, and only for steps boards.
   */
  var weeklyMode: Boolean = true
  var useCurrentWeek: Boolean = true
  /**
   * Read from the current group on every access.
   */
  private val finalWeekFlag get() = group.currentWeek == group.duration

  /**
   * Holds the row views of layout_member_progress plus the context used to look up strings and
   * drawables.
   */
  class MemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val context: Context = view.context
    val memberLayout: ConstraintLayout = view.findViewById(R.id.clMember)
    val nameView: TextView = view.findViewById(R.id.tvMemberName)
    val avatarView: ImageView = view.findViewById(R.id.ivMember)
    val progressBar: ContentLoadingProgressBar = view.findViewById(R.id.pbMember)
    val valuesView: TextView = view.findViewById(R.id.tvValues)
    val detailsIcon: ImageView = view.findViewById(R.id.ivMemberDetails)
  }

  /**
   * Switches the board type and sorts again. If group is null, the stored group is kept but the
   * list is emptied, because the members are read from the argument and not from this.group.
   */
  fun updateLeaderboard(
    group: GroupData?,
    pLeaderBoardType: LeaderBoardTypes,
    weeklyMode: Boolean,
    useCurrentWeek: Boolean,
    selectedDate: String?
  ) {
    if (group != null) {
      this.group = group
    }
    this.boardType = pLeaderBoardType
    // Steps settings are stored before sorting because StepsComparator reads useCurrentWeek and
    // selectedDate from this adapter. For weight boards the previous values stay as they were.
    if (this.boardType == LeaderBoardTypes.STEPS_CHALLENGE) {
      this.weeklyMode = weeklyMode
      this.selectedDate = selectedDate
      this.useCurrentWeek = useCurrentWeek
    }
    val members = group?.members ?: ArrayList()
    val sortedMembers = when (this.boardType) {
      LeaderBoardTypes.STEPS_CHALLENGE -> {
        members.asSequence().sortedWith(StepsComparator(weeklyMode, this)).toList()
      }
      LeaderBoardTypes.WEIGHT_CHALLENGE -> {
        // sortedWith is stable, so the second sort becomes the main key and the first survives
        // inside ties. Members with a recorded weight come first, and each part is ascending by
        // lossPercent with null first. Example: A(-5), B(no weight), C(-8) end up as C, A, B.
        members.asSequence().sortedWith(LossPercentSorter()).sortedWith(NoWeightSorter()).toList()
      }
    }
    // The list is refilled in place rather than replaced, since members is a public val.
    this.members.apply {
      clear()
      addAll(sortedMembers)
    }
    notifyDataSetChanged()
  }

  /**
   * diff is current minus initial, so a loss is negative. Example: initial 80 and current 76 give
   * diff -4 and lossPercent -5. Others viewing a private member see only the percent; everyone
   * else sees the percent plus the signed change in the member's own units. weightPrivate must be
   * non-null, and metrics must be too for the full form.
   */
  private fun setWeightProgressText(
    holder: MemberViewHolder,
    data: UserData,
    currentWeight: Float,
    initialWeight: Float
  ) {
    val diff = currentWeight - initialWeight
    val lossPercent = diff / initialWeight * 100
    with(holder) {
      valuesView.text = if (data.weightPrivate!! && data.id != currentUserId) {
        context.getString(R.string.weight_private, WeightFormatter.formatSignedFloat(lossPercent))
      } else {
        context.getString(
          R.string.weight_loss_percent,
          WeightFormatter.formatSignedFloat(lossPercent)
        ) + " (" + WeightFormatter.formatWeight(context, diff, data.metrics!!, true) + ")"
      }
    }
  }

  companion object {

    /**
     * Returns how full a weight bar is, from 1 to 100 when initialWeight exceeds finalWeight; 1 is
     * the floor so the bar never looks empty. An empty graph gives 1 in any week, and so does week
     * 0 when its first point has x 0. The empty check for week 0 comes first, so graph.first()
     * never runs on an empty list.
     */
    fun computeProgressPercent(
      currentWeek: Int?,
      currentWeight: Float,
      initialWeight: Float,
      finalWeight: Float,
      graph: List<GraphValues>
    ) = when {
      currentWeek == 0 && graph.isEmpty() -> 1
      currentWeek == 0 && graph.first().x == 0f -> 1
      currentWeek != 0 && graph.isEmpty() -> 1
      currentWeight <= finalWeight -> 100
      // This is the share of the planned loss achieved, truncated, with 0 raised to 1. Example:
      // initial 90, final 80 and current 86 give 4 * 100 / 10 = 40. A weight still equal to the
      // start with a single graph point, or a weight above the start, falls through to 1.
      currentWeight <= initialWeight && !(currentWeight == initialWeight && graph.size == 1) -> {
        val calculatedProgress =
          ((initialWeight - currentWeight) * 100 / (initialWeight - finalWeight)).toInt()
        if (calculatedProgress != 0) calculatedProgress else 1
      }
      else -> 1
    }

    /**
     * Sets the fill first, then swaps in a drawable resource that carries the bar colour.
     */
    fun setProgressBar(holder: MemberViewHolder, progress: Int, progressBarColorId: Int) {
      with(holder) {
        progressBar.progress = progress
        val drawable = ContextCompat.getDrawable(context, progressBarColorId)
        progressBar.progressDrawable = drawable
      }
    }
  }

  /**
   * Hiding the details icon also leaves the row unclickable, since a listener is only attached
   * while that icon is visible. The bar is red at the minimum fill of 1.
   */
  private fun showNoWeightYet(holder: MemberViewHolder) {
    with(holder) {
      detailsIcon.hide()
      val week: Int = group.currentWeek ?: 0
      holder.valuesView.setText(R.string.do_first_weight_progress)
      setProgressBar(this, 1, R.drawable.progress_bar_red)
    }
  }

  /**
   * Loads a weight ordering without touching boardType, so rows bind with whatever board type was
   * last set. A currentUserId of 0 or -1 leaves the stored id unchanged.
   */
  fun setMembers(group: GroupData, members: List<UserData>, currentUserId: Int) {
    if(currentUserId != 0 && currentUserId != -1) this.currentUserId = currentUserId
    this.group = group
    // Uses the same two stable sorts as the weight branch of updateLeaderboard: recorded weight
    // first, then ascending lossPercent with null first.
    val sorted = members
      .asSequence()
      .sortedWith(Comparator { m1, m2 ->
        compareValues(m1.dashboard?.lossPercent, m2.dashboard?.lossPercent)
      })
      .sortedWith { m1, m2 ->
        return@sortedWith compareValues(m1.hasNoRecordedWeight(), m2.hasNoRecordedWeight())
      }
      .toList()
    this.members.apply {
      clear()
      addAll(sorted)
    }
    notifyDataSetChanged()
  }

  override fun getItemCount() = members.size

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    (viewHolder as MemberViewHolder).run {
      val data = members[position]
      val name = data.getFullName()
      nameView.text = name
      val photoUrl = data.photo
      // A null or empty photo gets the bundled default avatar. Otherwise the URL is loaded, so the
      // !! on photoUrl cannot fail.
      val hasNoPhoto = photoUrl.isNullOrEmpty()
      hasNoPhoto.let { noPhoto ->
        if (noPhoto) {
          imageLoader.loadCircleImage(context, avatarView, R.drawable.ic_default_avatar)
        } else {
          imageLoader.loadUrl(context, photoUrl!!, avatarView)
        }
      }

      when (boardType) {
        /* Weight Challenge */
        LeaderBoardTypes.WEIGHT_CHALLENGE -> {
          // Recycled rows may still carry a listener from another member, so it is cleared first.
          // A new one is set at the end only if the details icon ended up visible.
          memberLayout.setOnClickListener(null)
          if (group.startDate.isNullOrEmpty()) {
            // this group hasn't started yet.
            val drawable = ContextCompat.getDrawable(
              context,
              R.drawable.progress_bar_light_green
            )
            progressBar.progressDrawable = drawable
            progressBar.progress = 1
            valuesView.hide()
            detailsIcon.hide()
            // The early return skips the listener step, so rows of a group that has not started
            // stay unclickable.
            return@run
          }

          if (group.hasEndedChallenge() && !group.active) {
            val userDash = data.dashboard

            valuesView.show()
            detailsIcon.show()

            // In a finished challenge, missing weight values fall back to 1f instead of failing.
            val currentWeight = userDash?.weightInfo?.current ?: 1f
            val originalWeight = userDash?.weightInfo?.initial ?: 1f
            val finalWeight = userDash?.weightInfo?.final ?: 1f

            val currentWeek = group.currentWeek

            // Green only when the final target is at or above the current weight; missing
            // weightInfo is red.
            val progressBarColor = when {
              userDash?.weightInfo == null -> R.drawable.progress_bar_red
              finalWeight >= currentWeight -> R.drawable.progress_bar_green
              else -> R.drawable.progress_bar_red
            }

            // Without graph values the bar is full at 100.
            val progress: Int = userDash?.graph?.values?.let {
              computeProgressPercent(currentWeek, currentWeight,
                originalWeight, finalWeight, it)
            } ?: 100

            // A current weight of 0 means nothing was logged, so the no-weight row replaces the
            // bar and text.
            if (currentWeight == 0f) {
              showNoWeightYet(this)
            } else {
              setProgressBar(this, progress, progressBarColor)
              setWeightProgressText(this, data, currentWeight, originalWeight)
            }

          } else {

            // new or active challenge

            when {
              // Members without a dashboard get their values and details icon hidden.
              data.dashboard == null -> {
                valuesView.hide()
                detailsIcon.hide()
              }

              // This case is checked before the goal cases, so members without a recorded weight
              // get the no-weight row instead of weight figures.
              data.hasNoRecordedWeight() -> {
                valuesView.show()
                detailsIcon.show()
                showNoWeightYet(this)
              }

              // Without a goal the bar is always full, and only its colour shows the direction:
              // any gain is red, a loss or no change is green. Example: initial 80 and current 76
              // give diff -4 and lossPercent -5, shown as the change followed by the percent in
              // brackets.
              group.goal == 0 -> {
                valuesView.show()
                detailsIcon.show()

                val userDashboard = data.dashboard!!
                val currentWeight = userDashboard.weightInfo!!.current!!
                val originalWeight = userDashboard.weightInfo!!.initial!!
                val diff = currentWeight - originalWeight
                val lossPercent = diff / originalWeight * 100
                val progressBarColor =
                  if (diff > 0) R.drawable.progress_bar_red else R.drawable.progress_bar_green
                val progress = 100
                setProgressBar(this, progress, progressBarColor)
                valuesView.text = StringBuilder()
                  .apply {
                    if (data.weightPrivate!! && data.id != currentUserId) {
                      // A fixed symbol replaces the absolute change for others viewing a private
                      // member.
                      append(WeightFormatter.formatPercent(lossPercent))
                      append(" (\uD83E\uDD2B)")
                    } else {
                      append(
                        WeightFormatter.formatWeight(
                          context,
                          diff,
                          data.metrics!!,
                          true
                        )
                      )
                      append(" (").append(WeightFormatter.formatPercent(lossPercent))
                        .append(")")
                    }
                  }
                  .toString()

              }

              else -> {
                valuesView.show()
                detailsIcon.show()

                val userDash = data.dashboard!!
                val currentWeight = userDash.weightInfo!!.current!!
                val prevWeight = userDash.weightInfo!!.prevTarget!!
                val originalWeight = userDash.weightInfo!!.initial!!
                val finalWeight = userDash.weightInfo!!.final!!

                val currentWeek = group.currentWeek

                val progress =
                  computeProgressPercent(currentWeek, currentWeight,
                    originalWeight, finalWeight, userDash.graph!!.values)

                // This is the elapsed share of the challenge, truncated: week 3 of 12 gives 25.
                // With initial 90, final 80 and current 86, progress 40 keeps that pace, so the
                // bar is green. currentWeek and duration must be non-null.
                val expectedProgress = (currentWeek!!.toFloat() / group.duration!! * 100).toInt()

                // Week 0 is always green. Before the final week, green means keeping pace; in the
                // final week only reaching finalWeight counts.
                val progressBarColor = when {
                  currentWeek == 0 -> R.drawable.progress_bar_green
                  currentWeek != 0 && !finalWeekFlag && progress >= expectedProgress -> R.drawable.progress_bar_green
                  finalWeekFlag && currentWeight <= finalWeight -> R.drawable.progress_bar_green
                  else -> R.drawable.progress_bar_red
                }
                setProgressBar(this, progress, progressBarColor)

                setWeightProgressText(this, data, currentWeight, originalWeight)
              }
            }
          }

          // Only rows that show the details icon get a click handler.
          if (detailsIcon.visibility == View.VISIBLE) {
            memberLayout.setOnClickListener(ClickDispatcher(3, this@MemberProgressAdapter, data))
          }
        }

        /* Steps Challenge */
        LeaderBoardTypes.STEPS_CHALLENGE -> {
          // This chooses the same figure StepsComparator sorts by, so the text matches the row
          // order.
          val stepsTotal = when {
            weeklyMode -> {
              if (useCurrentWeek) {
                data.dashboard?.stepsInfo?.currentWeekTotal
              } else {
                data.dashboard?.stepsInfo?.previousWeekTotal
              }
            }
            else -> data.dashboard?.stepsInfo?.getDaySteps(selectedDate)
          }
          // A null total and a total of 0 both show the first-steps prompt.
          valuesView.text = if (stepsTotal != null) {
            when {
              stepsTotal == 0 -> context.getString(R.string.do_first_steps_progress)
              else -> StringBuilder().apply {
                when {
                  // Picks the largest unit the total strictly exceeds. 2,500,000 divides to 2.5
                  // and gets M, while exactly 1,000 divides to 1, fails > 1f and is shown in full
                  // as 1000. The division is by a Float, so fractions are kept.
                  stepsTotal.toFloat().div(1_000_000_000f).absoluteValue > 1f -> {
                    append(WeightFormatter.formatDecimal(stepsTotal / 1_000_000_000f))
                      .append("B")
                  }
                  stepsTotal.toFloat().div(1_000_000f).absoluteValue > 1f -> {
                    append(WeightFormatter.formatDecimal(stepsTotal / 1_000_000f))
                      .append("M")
                  }
                  stepsTotal.toFloat().div(1_000f).absoluteValue > 1f -> {
                    append(WeightFormatter.formatDecimal(stepsTotal / 1_000f))
                      .append("K")
                  }
                  else -> append(stepsTotal.toString())
                }
              }.toString()
            }
          } else {
            context.getString(R.string.do_first_steps_progress)
          }
          detailsIcon.show()
          // Steps rows are always clickable, through StoryClickDispatcher.
          memberLayout.setOnClickListener(StoryClickDispatcher(3, this@MemberProgressAdapter, data))

          // This is the bar's divisor: the daily goal, times 7 in weekly mode. A missing goal
          // becomes 1 so the bar still has a divisor. Example: a goal of 10,000 in weekly mode
          // gives 70,000, and 35,000 steps fill the bar to 50.
          val progressSteps = when {
            weeklyMode -> (group.steps ?: 1) * 7
            else -> group.steps ?: 1
          }
          val currentSteps = stepsTotal ?: 0
          // Integer division truncates, so small totals would show 0 and are raised to 1; for
          // example, 500 of 70,000 gives 0 and then 1. A goal of exactly 0 also gives 1.
          val progress = if (progressSteps != 0) {
            (currentSteps * 100 / progressSteps).let {
              if (it == 0) 1 else it
            }
          } else 1

          // goal for the bar colour; unlike progressSteps, a missing goal counts as 0
          val targetSteps = when {
            weeklyMode -> (group.steps ?: 0) * 7
            else -> group.steps ?: 0
          }
          // Green once the goal is met; a missing goal or a shortfall stays blue.
          val progressBarColorId = when {
            targetSteps == 0 || currentSteps < targetSteps -> R.drawable.progress_bar_blue
            else -> R.drawable.progress_bar_green
          }
          setProgressBar(this, progress, progressBarColorId)
        }
      }

    }
  }

  /**
   * There is only one view type, so viewType is not consulted.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.layout_member_progress, parent, false)
    return MemberViewHolder(view)
  }
}
