/*
 * Single-method callback interface; onAdCompleted takes no arguments and returns nothing.
 */
package com.mimelio.day.challenges.ab.common;

public interface AdCompleteListner {

    void onAdCompleted();
}
