/*
 * View state reporting a change to another VerifyState value.
 */
package payment.verify2

class StateChanged(val state: VerifyState): ViewStateBase()
