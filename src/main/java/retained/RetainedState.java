/*
 * An empty marker interface; implementing it adds no methods.
 */
package retained;

public interface RetainedState {
}
