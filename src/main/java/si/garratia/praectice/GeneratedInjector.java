/*
 * An empty interface with no methods or constants.
 */
package si.garratia.praectice;

public interface GeneratedInjector {
}
