/*
 * Binds subscription plans to the rows of a RecyclerView. Each row shows the plan name and
 * description. A row flagged mostPopular also gets a highlighted background, a badge with
 * mostPopularText and a discount computed from the prices of the plans at index 0 and index 2.
 * Tapping a row's select button reports its position through onPlanClick.
 */
package plans.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelmevio.us.R
import com.pelmevio.us.databinding.PlansItemLayoutBinding
import app.subscription.PlanModel
import app.subscription.PurchaseStarter
import nq.Logger
import kotlin.math.roundToInt

class PlanAdapter(
     val plans: MutableList<PlanModel>?,
     onPlanClick: PurchaseStarter
) : RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {

     /**
      * Stored as a plain function so each select button can call it with the bound position.
      */
     @JvmField val onPlanClick: (Int) -> Unit = onPlanClick

     /**
      * A public var that is read at each bind of a most-popular row, so changing it affects only
      * rows bound afterwards.
      */
     var mostPopularText = ""
     inner class
     PlanViewHolder(view: ConstraintLayout) : RecyclerView.ViewHolder(view) {
          val context = view.context
          val parentLayout: ConstraintLayout = view.findViewById(R.id.plan_parent_layout)
          val priceView: TextView = view.findViewById(R.id.tvPlanPrice)
          val popularView: TextView = view.findViewById(R.id.tvMostPopular)
          val discountView:TextView = view.findViewById(R.id.tvDiscount)
          val descriptionView: TextView = view.findViewById(R.id.tvPlanDescription)
          val selectButton: TextView = view.findViewById(R.id.btSelect)
     }

     override fun getItemCount(): Int {
          // A null plan list yields zero rows, so RecyclerView never calls onBindViewHolder for
          // it.
          return plans?.size ?: 0
     }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
          val itemView = PlansItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
          return PlanViewHolder(itemView)
     }

     override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
          val viewHolder = holder
          Logger.log("onBindViewHolder called PlanData:" + plans!![position])
          val plan = plans[position]
          viewHolder.priceView.text = plan.planName
          viewHolder.descriptionView.text = plan.planDescription
          // Both branches set the background, the badge and discount visibility and the button
          // background, because a recycled holder keeps the styling of the row it showed before.
          if (plan.mostPopular) {
               viewHolder.parentLayout.background = ContextCompat.getDrawable(viewHolder.context,R.drawable.round_corner_package_color)
               viewHolder.popularView.visibility = View.VISIBLE
               viewHolder.popularView.text = mostPopularText
               viewHolder.discountView.visibility = View.VISIBLE
               val monthlyPlanVal = if(plans.size > 2)
                    // The price comes from the first pricing phase of the first offer and is
                    // converted from micros, so 9,990,000 becomes 9.99. A missing link in the
                    // chain, or fewer than three plans, gives null.
                    plans[2].skuDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros?.toDouble()?.div(1000000)
               else null
               val yearlyPlanVal = if(plans.size > 0)
                    plans[0].skuDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros?.toDouble()?.div(1000000)
               else null

               // Saving of the yearly price against twelve monthly payments, in percent
               val discountValue = if(monthlyPlanVal!=null && yearlyPlanVal!=null) (1-(yearlyPlanVal/12)/monthlyPlanVal)*100 else null

               if(monthlyPlanVal!=null && yearlyPlanVal!=null){
                    Logger.log("DiscountValue :  $discountValue $yearlyPlanVal $monthlyPlanVal")
               }

               // Rounding to two decimals is followed by integer division, so the label shows
               // whole percent. For example, monthly 10.0 and yearly 80.0 give 33.33, then 3333 /
               // 100 = 33 and the text reads -33%. Without both prices the text is cleared.
               viewHolder.discountView.text = if (discountValue != null) "-${(discountValue * 100).roundToInt() / 100}%" else ""
               viewHolder.selectButton.background = ContextCompat.getDrawable(viewHolder.context, R.drawable.gradient_angle_two_seventy)
          } else {
               viewHolder.parentLayout.background = ContextCompat.getDrawable(viewHolder.context,R.drawable.bg_edittext_view)
               viewHolder.popularView.visibility = View.GONE
               viewHolder.discountView.visibility = View.GONE
               viewHolder.selectButton.background = ContextCompat.getDrawable(viewHolder.context, R.drawable.blue_gradient)
          }

          // The listener captures position as it was at bind time, not the holder's current
          // adapter position.
          viewHolder.selectButton.setOnClickListener {
               onPlanClick(position)
          }

     }
}
