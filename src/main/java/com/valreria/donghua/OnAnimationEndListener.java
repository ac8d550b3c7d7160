/*
 * Declares a single callback for code to run when an animation ends.
 */
package com.valreria.donghua;

interface OnAnimationEndListener {

    void onAnimationEnd();
}
