/*
 * Reuses CallReceiver's handling unchanged as a separate component that can be enabled on its own.
 */
package receivers;

public class OutgoingCallReceiver extends CallReceiver {
}
