/*
 * Shows a list of notifications in a RecyclerView using two row layouts. Callers pass items
 * through submitList, which clones each one into a fresh list; DiffUtil then matches rows by id
 * and rebinds them when readAt changes. onCreateViewHolder inflates a binding for the item's
 * viewType, and onBindViewHolder casts the holder to the matching class. It then fills in text,
 * colors and badges based on the item's type string, and the background based on readAt. Text
 * comes from TemplateLocalize, picked by the saved app language.
 */
package com.brivevex.app.ui.feature.screen_notification.notiMember

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivevex.app.R
import com.brivevex.app.common.view.LocaleManager
import com.brivevex.app.databinding.ItemNotificationChangeCoinBinding
import com.brivevex.app.databinding.ItemNotificationUsedVoucherBinding
import com.brivevex.app.network.redeem.model.Notifications
import com.brivevex.app.network.redeem.model.TemplateLocalize


/**
 * Shows notifications in two layouts chosen by each item's own viewType: 2 for point changes and 1
 * for voucher and account events. Every row click hands the bound item to clickListener.
 */
class NotificationMemberAdapter(private val clickListener: (Notifications) -> Unit) :
    ListAdapter<Notifications, RecyclerView.ViewHolder>(NotificationDiffCallBack()) {

    companion object {}

    /**
     * The view type is taken from the item itself. The same number later picks both the inflated
     * layout and the bind branch, so the two must agree.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The listener is replaced on every bind because holders are recycled. Each lambda
        // captures the item for this position at bind time.
        holder.itemView.setOnClickListener {
            clickListener(item)
        }
        // Only 2 and 1 are handled here. Any other viewType gets a voucher holder from
        // onCreateViewHolder, but none of its views are set here.
        when (getItemViewType(position)) {
            2 -> {
                (holder as NotificationChangeCoinHolder).binding.apply {
                    val context = ivNotificationIcon.context
                    // The row title always comes from the body template, for every type in this
                    // layout.
                    val content = getLocalizedText(item.body)

                    // The point is a numeric string. Its sign is dropped so that each branch
                    // below adds its own prefix. For example, "-120" becomes "120" and is shown as
                    // "-120" for a redemption or "+120" for a birthday award.
                    val coin = item.point?.toBigDecimalOrNull()?.abs()?.toPlainString() ?: ""

                    // The type string decides three things: the amount's color, its sign prefix
                    // and the badge. If point is null or not numeric, coin is "", so a signed
                    // branch shows only "+" or "-".
                    when (item.type) {
                        "add_point_birthday",
                        "add_point_register_membership",
                        "add_point_consumption",
                        "add_point_invitation",
                        "add_point_first_purchase",
                        "add_point_first_redeem",
                        "add_waon_point" -> {
                            // All point-adding types share the green color, the "+" prefix and the
                            // accumulate badge.
                            tvNotificationTime.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.green
                                )
                            )
                            val newCoin = "+$coin"
                            tvNotificationTime.text = newCoin
                            ivNotificationBadge.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    ivNotificationBadge.context,
                                    R.drawable.ic_notification_accumulate_coin
                                )
                            )

                        }
                        "expire" -> {
                            // Expired points are shown gray with a "-" prefix and the expire
                            // badge.
                            tvNotificationTime.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.text_gray
                                )
                            )
                            val newCoin = "-$coin"
                            tvNotificationTime.text = newCoin
                            ivNotificationBadge.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    ivNotificationBadge.context,
                                    R.drawable.ic_notificartion_expire_coin
                                )
                            )
                        }

                        "inform_expire" -> {
                            tvNotificationTime.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.text_gray
                                )
                            )
                            // "inform_expire" shows the amount without a sign. It uses the same
                            // gray color and expire badge as "expire".
                            tvNotificationTime.text = coin
                            ivNotificationBadge.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    ivNotificationBadge.context,
                                    R.drawable.ic_notificartion_expire_coin
                                )
                            )
                        }

                        "deduct_point_redemption",
                        "deduct_waon_point_cancellation",
                        "deduct_point_cancellation" -> {
                            // Deductions and cancellations show a red amount with a "-" prefix and
                            // the use-coin badge.
                            val newCoin = "-$coin"
                            tvNotificationTime.text = newCoin
                            tvNotificationTime.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.red
                                )
                            )

                            ivNotificationBadge.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    ivNotificationBadge.context,
                                    R.drawable.ic_notification_use_coin
                                )
                            )
                        }
                        else -> {
                            // Unknown types show the unsigned amount in gray.
                            tvNotificationTime.text = coin
                            tvNotificationTime.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.text_gray
                                )
                            )
                            // The badge is cleared explicitly so that a recycled row does not keep
                            // the badge from an earlier item.
                            ivNotificationBadge.setImageDrawable(null)
                        }
                    }
                    tvNotificationTitle.text = content
                    // The creation time goes into tvNotificationCoin, while the amount was put
                    // into tvNotificationTime above. A null createAt shows as empty.
                    tvNotificationCoin.text = item.createAt ?: ""
                    // Both branches set a color, so a recycled row never keeps the previous item's
                    // read state. A non-null readAt gives white; null gives the unread color.
                    if (item.readAt != null) {
                        holder.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                    } else {
                        holder.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.un_read_noti
                            )
                        )
                    }
                }
            }
            1 -> {
                (holder as NotificationUsedVoucherHolder).binding.apply {
                    val context = ivVoucherImage.context
                    // In this layout, the type decides the icon and whether the title comes from
                    // templates or from body.
                    when (item.type) {
                        "use_voucher" -> {
                            ivVoucherImage.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    ivVoucherImage.context,
                                    R.drawable.ic_notification_use_voucher
                                )
                            )
                            // Voucher use builds its title from templates rather than body.
                            tvVoucherTitle.text = getLocalizedText(item.templates)
                        }
                        "terminate_account",
                        "unlock_account",
                        "register_membership_waon",
                        "register_membership" -> {
                            // These account and membership events share the profile icon and take
                            // their title from templates.
                            ivVoucherImage.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    ivVoucherImage.context,
                                    R.drawable.ic_notification_update_profile
                                )
                            )
                            tvVoucherTitle.text = getLocalizedText(item.templates)
                        }
                        "freeze_account",
                        "update_membership" -> {
                            // These types use the same profile icon as the group above, but take
                            // their title from body.
                            ivVoucherImage.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    ivVoucherImage.context,
                                    R.drawable.ic_notification_update_profile
                                )
                            )
                            tvVoucherTitle.text = getLocalizedText(item.body)
                        }
                        else -> {
                            // For unknown types the icon is cleared so a recycled row shows none,
                            // and the title falls back to body.
                            ivVoucherImage.setImageDrawable(null)
                            tvVoucherTitle.text = getLocalizedText(item.body)
                        }
                    }
                    tvVoucherDate.text = item.createAt ?: ""
                    // The same read/unread background rule as the point layout applies here.
                    if (item.readAt != null) {
                        holder.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                    } else {
                        holder.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.un_read_noti
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only 2 gets the point layout. Both 1 and any other value get the voucher layout.
        return when (viewType) {
            2 -> {
                NotificationChangeCoinHolder(
                    ItemNotificationChangeCoinBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            1 -> {
                NotificationUsedVoucherHolder(
                    ItemNotificationUsedVoucherBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                NotificationUsedVoucherHolder(
                    ItemNotificationUsedVoucherBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }


    /**
     * Both holders expose their binding so onBindViewHolder can reach the views after casting.
     */
    inner class NotificationChangeCoinHolder(val binding: ItemNotificationChangeCoinBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class NotificationUsedVoucherHolder(val binding: ItemNotificationUsedVoucherBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * ListAdapter uses these checks to compute row moves and updates between the old and new
     * lists.
     */
    class NotificationDiffCallBack : DiffUtil.ItemCallback<Notifications>() {
        /**
         * Two items count as the same row when their ids match, whatever their other fields hold.
         */
        override fun areItemsTheSame(oldImage: Notifications, newImage: Notifications): Boolean =
            oldImage.id == newImage.id

        /**
         * Only readAt is compared beyond id. Marking an item read rebinds its row, but a change to
         * body, point or type under the same id and readAt does not.
         */
        override fun areContentsTheSame(
            oldEvent: Notifications,
            newEvent: Notifications
        ): Boolean = oldEvent.id == newEvent.id && oldEvent.readAt == newEvent.readAt
    }

    // Submits cloned items instead of the caller's instances.
    override fun submitList(list: MutableList<Notifications>?) {
        // A null list clears the adapter.
        if (list == null) {
            super.submitList(null)
            return
        }

        // A new ArrayList is built on every call. ListAdapter skips a submission when it receives
        // the list instance it already holds, so a fresh instance is always diffed.
        val listCopy =
            arrayListOf<Notifications>()
        list.forEach {
            try {
                // An item whose clone throws is left out of the submitted list. In that case the
                // adapter shows fewer rows than the caller passed.
                listCopy.add(it.clone() as Notifications)
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
        }
        super.submitList(listCopy)
    }

    private fun getLocalizedText(localize: TemplateLocalize): String {
        // Vietnamese text is used only when the saved language equals "vi". Every other value
        // falls back to the English text.
        return if (LocaleManager.getInstance().getSavedLanguage() == "vi") {
            localize.vi
        } else {
            localize.en
        }
    }
}
