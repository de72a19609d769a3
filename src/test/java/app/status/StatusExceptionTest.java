/*
 * Checks exception messages: the status code and message joined by ": ", the code followed by an
 * empty message, and "Missing " before a required feature's name.
 */
package app.status;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.Status;
import org.junit.Test;

public class StatusExceptionTest {

  @Test
  public void messages() {
    assertEquals("8: boom", new StatusException(new Status(8, "boom")).getMessage());
    assertEquals("7: ", new ApiStatusException(new Status(7)).getMessage());
    assertEquals("Missing camera", new MissingRequirementException(new requirements.RequiredFeature("camera")).getMessage());
  }
}
