/*
 * One-method callback that a dialog can invoke on the object hosting it.
 */
package com.norvonix.spicetabbyod.interfaces;

public interface IDialogClose {
    public void getDataFromDialog();
}
