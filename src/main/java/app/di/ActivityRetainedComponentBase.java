package app.di;

import components.ComponentMarker;
import retainedcomponents.RetainedComponent;

/**
 * This class adds no members; it lets the retained component be used through each interface it
 * lists.
 */
public abstract class ActivityRetainedComponentBase implements RetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, ComponentMarker {
}
