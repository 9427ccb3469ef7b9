/*
 * Shows one library book's details: cover, name, publisher, categories, authors, ISBN, language,
 * binding, an HTML description and the holdings. startAty puts the book id into the intent;
 * onCreate builds the views, shows the loading dialog and calls onRefresh, which the
 * pull-to-refresh gesture also calls. getBookDetail fetches a LibBookVirtualDetails in the
 * background through LibBookBLL. Its onPostExecute either fills the screen through refreshUI or
 * shows a failure toast. The description WebView is built in code during initView and torn down in
 * onDestroy.
 */
package fenlatro.oep.module.library.libBookDetail

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import kotlinx.android.synthetic.main.activity_lib_book_detail.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.LibBookBLL
import fenlatro.oep.entity.EntityBase
import fenlatro.oep.entity.LibBookRelatedToAuthorVirtual
import fenlatro.oep.entity.LibBookRelatedToCategoryVirtual
import fenlatro.oep.entity.LibBookRepertoryVirtual
import fenlatro.oep.entity.LibBookVirtual
import fenlatro.oep.entity.LibBookVirtualDetails
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.FileLoader.FileLoader
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.utils.spannableString.SpannableStringUtil

class LibBookDetailActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener{
    companion object {
        /**
         * A null activity makes this a no-op, and a null bookID simply leaves the "bookID" key out
         * of the extras bundle.
         */
        fun startAty(aty: BaseActivity?, bookID: Int?){
            aty ?: return
            val bundle = Bundle()
            bookID?.let { bundle.putInt("bookID",it) }
            val intent = Intent(aty,LibBookDetailActivity::class.java)
            intent.putExtras(bundle)
            aty.startActivity(intent)
        }
    }
    /**
     * Read from the intent in initView and sent to LibBookBLL as a string, or as null when it is
     * null.
     */
    private var bookID: Int? = null

    private val libBookBLL: LibBookBLL by lazy { LibBookBLL() }
    /**
     * Holds the running or last fetch so getBookDetail can refuse to start a second one while the
     * first is unfinished.
     */
    private var taskGetBookDetail: CustomAsyncTask<*,*>? = null

    private val categoryAdapter: CategoryAdapter by lazy { CategoryAdapter() }
    internal val repertorysAdapter: RepertorysAdapter by lazy { RepertorysAdapter() }

    /**
     * Created in code instead of the layout and appended to llDescription; it stays null only
     * until initView has run.
     */
    private var wbDescription: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lib_book_detail)

        initView()
        // The dialog is dismissed in the task's onPostExecute, so the first load shows it whether
        // or not the fetch succeeds.
        showLoadingDialog()
        onRefresh()
    }


    private fun initView() {
        // Bundle.getInt returns 0 for a missing key, so a screen started without an id gets 0
        // here; bookID is null only when the intent carries no extras at all.
        bookID = intent?.extras?.getInt("bookID")
        tv_title.text = "图书信息"
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(null)

        refreshLayout.setColorSchemeResources(R.color.red)//设置进度条颜色
        refreshLayout.setOnRefreshListener(this)//设置刷新时的操作

        // Row direction with wrapping lets category labels flow across lines like tags instead of
        // forming one scrolling row.
        val layoutManager = FlexboxLayoutManager(this,FlexDirection.ROW,FlexWrap.WRAP)
        recCategory.layoutManager = layoutManager
        categoryAdapter.bindToRecyclerView(recCategory)

        recRepertorys.layoutManager = LinearLayoutManager(this)
        repertorysAdapter.bindToRecyclerView(recRepertorys)

        initWevView()
    }

    private fun initWevView(): WebView {
        wbDescription = WebView(this)
        // Starts only 10 px tall; onPageFinished later switches the height to WRAP_CONTENT so the
        // view grows to fit the loaded description.
        val params = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,10)
        wbDescription?.layoutParams = params
        val settings = wbDescription?.settings
        settings?.javaScriptEnabled = true
        settings?.setSupportZoom(false)
        settings?.setTextSize(WebSettings.TextSize.SMALLER)
        settings?.builtInZoomControls = false

        wbDescription?.webViewClient = object : WebViewClient() {

            // Every link tapped inside the description opens in the X5 browser via FileLoader;
            // returning true keeps the WebView itself from navigating away.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                FileLoader.openX5Browser(this@LibBookDetailActivity, url)
                return true
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                wbDescription?.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
            }
        }

        // Using childCount as the index appends the WebView after any children llDescription
        // already has.
        llDescription.addView(wbDescription,llDescription.childCount)
        return wbDescription!!
    }

    override fun onDestroy() {
        super.onDestroy()
        clearWebView()
    }

    private fun clearWebView() {
        // Does nothing if initView never created the WebView.
        wbDescription ?: return
        val parent = wbDescription?.parent
        if (parent is ViewGroup) {
            // The WebView is detached from its parent before it is stopped and destroyed, so the
            // layout no longer holds a destroyed view.
            parent.removeView(wbDescription)
        }
        wbDescription?.stopLoading()
        //释放WebView的大部分资源
        val settings = wbDescription?.settings
        settings?.javaScriptEnabled = false
        wbDescription?.clearHistory()
        wbDescription?.removeAllViews()
        wbDescription?.destroy()
    }

    override fun onRefresh() {
        getBookDetail()
    }

    private fun getBookDetail() {
        // A refresh requested while a fetch is still pending or running is ignored; a new task is
        // built only when none exists or the last one has FINISHED.
        if (taskGetBookDetail != null && taskGetBookDetail!!.status != CustomAsyncTask.Status.FINISHED) {
            return
        }

        taskGetBookDetail = object : CustomAsyncTask<Any?, Any?>() {

            override fun doInBackground(vararg params: Any?): Any? {
                // Without a network connection this returns null, and onPostExecute treats that
                // like any other failed fetch.
                return if (IsNetWorkConnected()) {
                    libBookBLL.GetLibBookDetails(bookID?.toString())
                } else null
            }

            override fun onPostExecute(obj: Any?) {
                super.onPostExecute(obj)
                dismissLoadingDialog()
                // Both the dialog and the swipe spinner are cleared before the result is checked,
                // so neither stays visible after a failure.
                refreshLayout?.isRefreshing = false
                // Only a LibBookVirtualDetails counts as success; null or any other object leads
                // to the toast.
                if (obj is LibBookVirtualDetails) {
                    refreshUI(obj)
                } else {
                    showToast("获取数据失败!")
                }
            }
        }

        // The task is handed to the activity's AddTask and then started by ExecutePendingTask
        // instead of being executed directly here.
        AddTask(taskGetBookDetail)
        ExecutePendingTask()
    }

    private fun refreshUI(detail: LibBookVirtualDetails?) {
        // A null detail or libBook still reaches every setter below, and each one falls back to
        // empty text or empty data.
        val libBook = detail?.libBook

        CommonHelper.loadImage(mContext,imgBookCover,libBook?.imageFile,R.drawable.ic_lib_book_cover_def)

        // Nulls become "" so a refresh overwrites any text shown by an earlier load.
        tvBookName.text = libBook?.bookName ?: ""
        tvPublishingHouseName.text = libBook?.publishingHouseName ?: ""

        setCategory(detail?.libBookCategorys)
        setAuthors(detail?.libBookAuthors)
        tvISBN.text = libBook?.bookISBN ?: ""
        tvLanguage.text = libBook?.bookLanguageTypeName ?: ""
        setBindingTypeName(libBook)


        setDescription(libBook?.bookDescription)

        setRepertorys(detail?.libBookRepertorys)
    }

    private fun setBindingTypeName(libBook: LibBookVirtual?) {
        val bookPageCount = libBook?.bookPageCounter ?: 0
        // The page count is shown only when it is positive; for example, a binding of "平装" with
        // 320 pages gives "平装 320页", while 0 or null pages gives "平装 " with its trailing space.
        val bookPageCounter = if (bookPageCount > 0) "${bookPageCount}页" else ""
        tvBindingTypeName.text = "${libBook?.bookBindingTypeName ?: ""} $bookPageCounter"
    }

    private fun setCategory(libBookCategorys: ArrayList<LibBookRelatedToCategoryVirtual>?) {
        // Replaces the category list wholesale, so a refresh never merges old and new categories.
        categoryAdapter.setNewData(libBookCategorys)
    }

    private fun setDescription(bookDescription: String?) {
        // The hide flag is true for a null or empty description; the block loads the text as UTF-8
        // HTML into the WebView with no base URL.
        ViewUtil.setGone(llDescription,bookDescription.isNullOrEmpty()){
            wbDescription?.loadDataWithBaseURL(null,bookDescription, "text/html", "utf-8", null)
        }
    }

    private fun setRepertorys(libBookRepertorys: ArrayList<LibBookRepertoryVirtual>?) {
        // Hides llRepertorys when the holdings list is null or empty; the list and this activity
        // are passed to LibBookDetailActivitySetRepertorysClosure.
        ViewUtil.setGone(llRepertorys,libBookRepertorys.isNullOrEmpty(),LibBookDetailActivitySetRepertorysClosure(libBookRepertorys,this))
    }

    private fun setAuthors(libBookAuthors: ArrayList<LibBookRelatedToAuthorVirtual>?) {
        // The builder starts empty, so a null or empty author list clears tvAuthors.
        val strBuilder = SpannableStringUtil.getBuilder("")

        val count = libBookAuthors?.count() ?: 0

        libBookAuthors?.forEachIndexed { index, libBookRelatedToAuthorVirtual ->
            if (count != 1 && index != 0){
                strBuilder.append("　")
            }
            strBuilder.append(libBookRelatedToAuthorVirtual.authorName ?: "")
                    .append(libBookRelatedToAuthorVirtual.bookAuthorTypeName.let {
                        if (it.isNullOrEmpty()) "" else "($it)"
                    })
        }

        tvAuthors.text = strBuilder.create()
    }

    private fun setAuthorsBak(libBookAuthors: ArrayList<LibBookRelatedToAuthorVirtual>?) {
        val strBuilder = SpannableStringUtil.getBuilder("").setForegroundColor(Color.parseColor("#7D7D7D"))

        val count = libBookAuthors?.count() ?: 0

        libBookAuthors?.forEachIndexed { index, libBookRelatedToAuthorVirtual ->
            if (count != 1 && index != 0){
                strBuilder.append("\n\n")
            }
            strBuilder.append("${libBookRelatedToAuthorVirtual.bookAuthorTypeName.let { if (it.isNullOrEmpty()) "作者" else it }}：${getSpaces(libBookRelatedToAuthorVirtual.bookAuthorTypeName)}")
                    .setForegroundColor(Color.parseColor("#7D7D7D"))
                    .append(libBookRelatedToAuthorVirtual.authorName ?: "")
                    .setForegroundColor(Color.parseColor("#3D4043"))

        }

        tvAuthors.text = strBuilder.create()

    }

    private fun getSpaces(bookAuthorTypeName: String?): String {
        if (bookAuthorTypeName.isNullOrEmpty()) return ""
        return if (bookAuthorTypeName!!.length > 3){
            ""
        }else{
            val tailCount = 4 - bookAuthorTypeName.length

            val strBuilder = StringBuilder()
            if (tailCount > 0){
                for (i in 0 until tailCount){
                    strBuilder.append("　")
                }
            }
            strBuilder.toString()
        }
    }

    /**
     * Item model for RepertorysAdapter; convert reads currentInLibrary, the list of copies that
     * one row summarises.
     */
    class LibBookRepertoryDetail:EntityBase(){
        var currentInLibrary: ArrayList<LibBookRepertoryVirtual>? = null
        var currentInLibraryTotal: Int? = null
        var BookRepertoryLocationAddress: String? = null


    }
    /**
     * Each row summarises one group of copies: a representative copy's library and location, plus
     * in-library and total counts.
     */
    class RepertorysAdapter:BaseQuickAdapter<LibBookRepertoryDetail,BaseViewHolder>(R.layout.activity_lib_book_detail_repertorys_list_item){
        override fun convert(helper: BaseViewHolder, item: LibBookRepertoryDetail) {
            var currentRepertory: LibBookRepertoryVirtual? = null
            var currentRepertorysCount = 0
            item.run {
                //取最后一个有馆藏地址的馆藏，没有则取最后一个
                currentInLibrary?.forEach {
                    if (!it.bookRepertoryLocationAddress.isNullOrEmpty()){
                        currentRepertory = it
                    }
                    if (it.isInLibrary == true){
                        currentRepertorysCount += 1
                    }
                }

                // Falls back to the last copy when none has an address; an empty or null list
                // leaves both text fields blank.
                if (currentRepertory == null){
                    if (!currentInLibrary.isNullOrEmpty()){
                        currentRepertory = currentInLibrary?.last()
                    }
                }


            }
            helper.setText(R.id.tvCurrentInLibraryName,currentRepertory?.currentInLibraryName ?: "")
            helper.setText(R.id.tvBookRepertoryLocationAddress,currentRepertory?.bookRepertoryLocationAddress ?: "")

            // For example, three copies with the first and third in the library and only the first
            // having an address show the first copy's library and address, "在馆(2)" and "馆藏(3)",
            // with white text on the "have" background; zero in the library gives grey text on the
            // "have_not" background.
            if (currentRepertorysCount > 0){
                helper.setBackgroundRes(R.id.llRepertorysInfo,R.drawable.shape_bg_lib_repertotys_have)
                helper.setTextColor(R.id.tvCurRepertorysCount,Color.WHITE)
                helper.setTextColor(R.id.tvRepertorysTotal,Color.WHITE)
            }else{
                helper.setBackgroundRes(R.id.llRepertorysInfo,R.drawable.shape_bg_lib_repertotys_have_not)
                helper.setTextColor(R.id.tvCurRepertorysCount,Color.parseColor("#686868"))
                helper.setTextColor(R.id.tvRepertorysTotal,Color.parseColor("#686868"))
            }

            helper.setText(R.id.tvCurRepertorysCount,"在馆($currentRepertorysCount)")
            // The total counts all copies in the list whatever their isInLibrary value, and a null
            // list counts as 0.
            helper.setText(R.id.tvRepertorysTotal,"馆藏(${item.currentInLibrary?.count() ?: 0})")
        }

    }
    /**
     * One text label per category; the wrapping flexbox layout set in initView arranges these
     * labels.
     */
    class CategoryAdapter:BaseQuickAdapter<LibBookRelatedToCategoryVirtual,BaseViewHolder>(R.layout.activity_lib_book_detail_category_list_item){
        override fun convert(helper: BaseViewHolder, item: LibBookRelatedToCategoryVirtual) {
            helper.setText(R.id.tvCategoryName,item.bookCategoryName ?: "")
        }

    }

}
