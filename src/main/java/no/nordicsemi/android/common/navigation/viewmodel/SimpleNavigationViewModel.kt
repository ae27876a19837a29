package no.nordicsemi.android.common.navigation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import navigation.Navigator

/** Lets a screen navigate through the activity's shared navigator. */
public class SimpleNavigationViewModel(
    navigator: Navigator,
    public val savedStateHandle: SavedStateHandle,
) : ViewModel(), Navigator by navigator
