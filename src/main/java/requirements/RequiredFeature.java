/*
 * Holds a feature name, which toString returns unchanged.
 */
package requirements;

public class RequiredFeature {

  private final String name;

  public RequiredFeature(String name) { this.name = name; }

  @Override
  public String toString() { return name; }
}
