package decoration

import android.content.Context
import app.payment.DimenResources

/** Gaps between the banks of the card screen's four-column bank grid. */
class BankItemDecoration(context: Context) :
    GridSpacingItemDecoration(4, context.resources.getDimensionPixelSize(DimenResources.py_bankItemSpacing), false)
