// Stand-in: a library-internal callback type.
package com.google.android.gms.common.api.internal;

public interface d_2 {
}
