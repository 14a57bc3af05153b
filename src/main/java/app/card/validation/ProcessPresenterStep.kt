package app.card.validation

/** The card presenter's steps, chosen by index, are the mappers of [PaymentActionMapper]. */
typealias ProcessPresenterStep = PaymentActionMapper
