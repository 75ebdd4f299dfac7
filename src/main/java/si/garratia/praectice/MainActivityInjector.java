/*
 * An empty interface that ActivityComponentImpl implements and MainActivityContextListener casts
 * to.
 */
package si.garratia.praectice;

public interface MainActivityInjector {
}
