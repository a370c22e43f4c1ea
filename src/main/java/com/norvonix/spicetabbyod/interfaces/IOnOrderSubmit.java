/*
 * Callback receiving an order-placement result code as a string, either a local error code or the
 * master's reply.
 */
package com.norvonix.spicetabbyod.interfaces;

public interface IOnOrderSubmit {
    public void orderDataReceived(String code);
}
