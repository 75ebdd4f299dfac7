/*
 * Checked exception with only the implicit no-argument constructor, so no message or cause can be
 * attached.
 */
package si.garratia.praectice.location;

public final class LocationException extends Exception {
}
