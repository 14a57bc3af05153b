package resultview

import mvi.BaseCallback

/** The payment result screen as its presenter (app.payment.flow.PaymentPresenter, mode 0) sees it. */
interface PaymentResultView : BaseCallback
