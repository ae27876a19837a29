/*
 * An empty marker interface; implementing it requires and adds no methods.
 */
package retainedcomponents;

public interface RetainedComponent {
}
