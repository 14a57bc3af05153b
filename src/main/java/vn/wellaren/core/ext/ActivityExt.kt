/*
 * Two AppCompatActivity helpers that add or replace a fragment in a container with the module's
 * custom animations, tag it by its simple class name and optionally push it on the back stack.
 */
package vn.wellaren.core.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import vn.wellaren.core.R

fun AppCompatActivity.addFragment(
    fragment: Fragment,
    containerId: Int,
    addToBackStack: Boolean = true,
    allowStateLoss: Boolean = false
) {
    val transaction = supportFragmentManager.beginTransaction()
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        .setCustomAnimations(
            R.anim.py_anim_enter,
            R.anim.py_anim_exit,
            R.anim.py_anim_pop_enter,
            R.anim.py_anim_pop_exit
        )
        .add(containerId, fragment, fragment.javaClass.simpleName)
    if (addToBackStack) transaction.addToBackStack(null)
    // Commits normally while state is unsaved; after state is saved it commits only when
    // allowStateLoss is true, otherwise the transaction is built but never committed, so nothing
    // changes on screen.
    if (!supportFragmentManager.isStateSaved) {
        transaction.commit();
    } else if (allowStateLoss) {
        transaction.commitAllowingStateLoss();
    }
}

/**
 * Same flow as addFragment, but replace first removes the fragments already added to that
 * container.
 */
fun AppCompatActivity.replaceFragment(
    fragment: Fragment,
    containerId: Int,
    addToBackStack: Boolean = true,
    allowStateLoss: Boolean = false
) {
    val transaction = supportFragmentManager.beginTransaction()
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        .setCustomAnimations(
            R.anim.py_anim_enter,
            R.anim.py_anim_exit,
            R.anim.py_anim_pop_enter,
            R.anim.py_anim_pop_exit
        )
        .replace(containerId, fragment, fragment.javaClass.simpleName)
    if (addToBackStack) transaction.addToBackStack(null)
    if (!supportFragmentManager.isStateSaved) {
        transaction.commit();
    } else if (allowStateLoss) {
        transaction.commitAllowingStateLoss();
    }
}
