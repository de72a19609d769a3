/*
 * Groups two callback interfaces built on Play services internal types, plus a static set backed
 * by a WeakHashMap, so its entries don't block garbage collection.
 */
package app.status;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ResultHolders {

  private static final Set registeredListeners =
           Collections.newSetFromMap(new WeakHashMap());

  public interface StatusCallback extends com.google.android.gms.common.api.internal.d_2 {
  }

  public interface ResultCallback extends com.google.android.gms.common.api.internal.j_2 {
  }
}
