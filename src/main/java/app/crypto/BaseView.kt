package app.crypto

/** A screen PersonSync tells about scheduled syncs (BaseDhAty). */
interface BaseView {
    fun onDataChanged(data: String)
    fun showLoading(msg: String)
    fun hideLoading()
}
