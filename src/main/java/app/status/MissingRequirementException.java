package app.status;

public final class MissingRequirementException extends UnsupportedOperationException {

  /**
   * Kept only for the message; may be null, which prints as "null".
   */
  private final requirements.RequiredFeature requirement;

  /**
   * Initializes a new {@link MissingRequirementException}.
   *
   * @param requirement the requirement which is missing
   */
  public MissingRequirementException(requirements.RequiredFeature requirement) {
    this.requirement = requirement;
  }


  /**
   * Built on each call rather than passed to the super constructor, so the base message stays
   * unset.
   */
  public String getMessage() {
    return "Missing " + String.valueOf(requirement);
  }

}
