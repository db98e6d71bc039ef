/*
 * Lets a caller react only to finished edits: SimpleTextWatcher turns the other two TextWatcher
 * methods into no-ops, and afterTextChanged wraps a lambda in such a watcher.
 */
package watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * 只需实现 afterTextChanged 的输入监听
 */
interface SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}

/**
 * Each call registers one more watcher; repeated calls stack, and every registered watcher runs on
 * each change.
 */
fun addTextWatcher(editText: EditText, watcher: SimpleTextWatcher) = editText.addTextChangedListener(watcher)

/** 输入变化后以当前文本回调 */
fun EditText.afterTextChanged(action: (String) -> Unit) = addTextWatcher(this, object : SimpleTextWatcher {
    override fun afterTextChanged(s: Editable) = action(s.toString())
})
