/*
 * Sets up a rich-text editor view so that mixed HTTP and HTTPS content loads. Links that the
 * editor's own client does not handle open in the X5 browser instead of inside the editor.
 */
package fenlatro.oep.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView
import fenlatro.oep.utils.FileLoader.FileLoader
import fenlatro.oep.view.richEditor.view.RichEditor
import fenlatro.oep.view.richEditor.view.RichEditorNew

class MyRichEditor : RichEditorNew {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.LOLLIPOP ) {
            // 0: always allow mixed content
            settings?.mixedContentMode = 0
        }
        setWebViewClient(object : RichEditor.EditorWebViewClient() {
            override fun shouldOverrideUrlLoading(p0: WebView?, p1: String?): Boolean {
                // When the base client leaves the URL unhandled and the URL is non-empty, it is
                // handed to FileLoader and true is returned so the editor page does not navigate
                // away.
                if(!super.shouldOverrideUrlLoading(p0, p1) && !p1.isNullOrEmpty()){
                    FileLoader.openX5Browser(context,p1)
                    return true
                }
                return super.shouldOverrideUrlLoading(p0, p1)
            }
        })
    }
}
