package select

import mvi.BaseCallback

/**
 * The payment method sheet as its presenter attaches to it: the presenter reads the sheet's
 * selection, cancel and change streams and renders the methods into it.
 */
interface SelectMethodView : BaseCallback
