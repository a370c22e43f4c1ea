/*
 * Stand-in for the SMS code reader library's receiver (alvevan.smscodereader), which is not served
 * by any registry. Declared in the manifest for SMS_RECEIVED, it reads the messages with the
 * platform's SmsMessage and hands the body of each message from the bound sender to the bound
 * listener.
 */
package alvevan.smscodereader.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import alvevan.smscodereader.interfaces.OTPListener;

public class OtpReader extends BroadcastReceiver {
    private static OTPListener otpListener;
    private static String receiverString;

    public static void bind(OTPListener listener, String sender) {
        otpListener = listener;
        receiverString = sender;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (otpListener == null || !Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            String sender = message.getDisplayOriginatingAddress();
            if (sender != null && sender.toUpperCase().contains(receiverString.toUpperCase())) {
                otpListener.otpReceived(message.getMessageBody());
            }
        }
    }
}
