package databinding

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.binding.AmountBinding
import app.binding.CardFormBinding
import app.binding.CardHolderBinding
import app.binding.CustomerInfoBinding
import app.binding.PowerSpinnerBinding

/**
 * View binding of fragment_payment_installment (built by InstallmentBindingInflater): the bottom
 * bar, the card holder and number, the contact fields, the card dates and CVV, the periods, the
 * supported banks and the period title.
 */
class InstallmentFragmentBinding(
    private val root: RelativeLayout,
    val bottomBar: AmountBinding,
    val cardSection: CardHolderBinding,
    val inputSection: CustomerInfoBinding,
    val detailSection: CardFormBinding,
    val layoutPeriods: LinearLayout,
    val supportedBanks: PowerSpinnerBinding,
    val rootView: RelativeLayout,
    val textViewPeriod: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): RelativeLayout = root
}
