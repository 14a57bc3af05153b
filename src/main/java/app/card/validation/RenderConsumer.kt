package app.card.validation

/** The card presenter renders through the SDK's render consumer. */
typealias RenderConsumer = app.payment.callbacks.RenderConsumer
