/*
 * An empty marker interface that declares no methods to implement.
 */
package componentbuilders;

public interface ComponentBuilderSpec {
}
