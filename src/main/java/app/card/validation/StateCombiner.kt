package app.card.validation

/** The card presenter checks the combined fields against its state with the form validator. */
typealias StateCombiner = FormValidator
