/*
 * Navigation callback with five parameterless targets that an implementer switches screens for.
 */
package com.norvonix.spicetabbyod.interfaces;

public interface IMoveToMyOrders{
    public void moveToMyOrders();
    public void moveToMenu();
    public void moveToFeedback();
    public void moveToPayNow();

    public void moveToHome();

}
