package no.nordicsemi.android.common.permission.util

public data class NotAvailable(public val a: b6.b_2) : b6.c_2
