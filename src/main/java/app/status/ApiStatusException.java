package app.status;

import com.google.android.gms.common.api.Status;

/**
 * Adds no behaviour; it only gives API-originated statuses their own catchable type.
 */
public class ApiStatusException extends StatusException {

    /**
     * Initializes a new {@link ApiStatusException} object with a {@link Status}.
     *
     * @param status the status to initialize from
     */
    public ApiStatusException(Status status) {
        super(status);
    }

}
