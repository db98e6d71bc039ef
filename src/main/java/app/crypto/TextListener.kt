package app.crypto

/** One line of sync progress, for a dialog (DialogHelper.showInfoDialog). */
interface TextListener {
    fun onText(data: String)
}
