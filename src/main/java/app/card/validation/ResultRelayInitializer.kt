package app.card.validation

/** The card presenter's result relay is a fresh subject, made on first use. */
typealias ResultRelayInitializer = payment.process.PublishSubjectFactory
