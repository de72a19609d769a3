/*
 * An empty class with no fields or behaviour.
 */
package model;

public class LoadResult {
}
