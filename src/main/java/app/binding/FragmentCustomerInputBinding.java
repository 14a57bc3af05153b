package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.card.validation.CustomerInputBindingFactory;

/**
 * Views of the card input screen (fragment_customer_input): the amount bar, the card holder and
 * number, the contact fields, the domestic and international card dates, the save-card option and
 * the bank list. The screen reads the same sections under the names of what they hold.
 */
public final class FragmentCustomerInputBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final AmountBinding bottomBar;
    public final CardHolderBinding cardHolder;
    public final CustomerInfoBinding contactInfo;
    public final CustomerInfoBinding domesticCard;
    public final CardHolderBinding internationalCard;
    public final OptionItemBinding saveCard;
    public final PowerSpinnerBinding supportedBanks;
    public final RelativeLayout rootLayout;

    // The screen's names for the sections above.
    public final AmountBinding paymentFooter;
    public final CardHolderBinding cardInput;
    public final CustomerInfoBinding contactInput;
    public final CustomerInfoBinding domesticCardInput;
    public final CardHolderBinding internationalCardInput;
    public final PowerSpinnerBinding bankList;

    public FragmentCustomerInputBinding(RelativeLayout rootView, AmountBinding bottomBar,
            CardHolderBinding cardHolder, CustomerInfoBinding contactInfo, CustomerInfoBinding domesticCard,
            CardHolderBinding internationalCard, OptionItemBinding saveCard,
            PowerSpinnerBinding supportedBanks, RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.bottomBar = this.paymentFooter = bottomBar;
        this.cardHolder = this.cardInput = cardHolder;
        this.contactInfo = this.contactInput = contactInfo;
        this.domesticCard = this.domesticCardInput = domesticCard;
        this.internationalCard = this.internationalCardInput = internationalCard;
        this.saveCard = saveCard;
        this.supportedBanks = this.bankList = supportedBanks;
        this.rootLayout = rootLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentCustomerInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return CustomerInputBindingFactory.inflater.invoke(inflater, parent, attachToParent);
    }
}
