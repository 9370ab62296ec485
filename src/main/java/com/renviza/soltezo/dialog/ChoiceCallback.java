/*
 * Callback that PriceDialog invokes with 0 for back, 1 for confirm and 2 for cancel.
 */
package com.renviza.soltezo.dialog;

public interface ChoiceCallback {
    public void onChoice(int choice);
}
