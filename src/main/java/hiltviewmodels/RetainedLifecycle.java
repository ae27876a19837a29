/*
 * Implements RetainedState, which declares nothing, so this class adds no behavior.
 */
package hiltviewmodels;

import retained.RetainedState;

public final class RetainedLifecycle implements RetainedState {
}
