/*
 * Stand-in for the SMS code reader library's listener (alvevan.smscodereader), which is not served
 * by any registry.
 */
package alvevan.smscodereader.interfaces;

public interface OTPListener {
    void otpReceived(String message);
}
