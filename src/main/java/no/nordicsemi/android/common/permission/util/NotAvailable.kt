/*
 * A data class, so two values with the same Reason are equal under ==.
 */
package no.nordicsemi.android.common.permission.util

import bluetooth.state.BluetoothState
import bluetooth.state.Reason

public data class NotAvailable(public val reason: Reason) : BluetoothState
