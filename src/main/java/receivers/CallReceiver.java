/*
 * Shows a long toast for a ringing incoming call, adding the number when the intent carries one,
 * or for an outgoing-call broadcast with the dialled number. Other phone states are ignored.
 */
package receivers;

import android.content.*;
import android.telephony.TelephonyManager;

public class CallReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
    String text = number == null ? "Incoming call" : "Incoming call " + number;
    // Checked before the ringing test so an outgoing broadcast is shown whatever state extra it
    // has.
    if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
      text = "Outgoing call " + intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
    } else if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
      return;
    }
    android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_LONG).show();
  }
}
