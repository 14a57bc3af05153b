/*
 * Declares an empty interface with no methods for callers to implement.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup;

public interface ChooseGroupListener {

}
