package ru.lanterix.terminal.client.dxbx

/**
 * Where a task error comes from, as DxBxTaskDocumentError.source stores it.
 */
internal object TaskErrorSource {
    const val SYSTEM = "SYSTEM"
}
