/*
 * Base activity that places a subclass layout under a shared toolbar; onCreate adds childView() to
 * the container, then runs toolbar setup, initView and initData in order.
 */
package fenlatro.oep.module.base

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.widget.FrameLayout
import android.widget.TextView

import fenlatro.oep.R

abstract class BaseEasyTitleActivity :BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_easy_title)

        val baseContainer =  findViewById<FrameLayout>(R.id.base_container)
        // Inflated without a parent, so the child root's own layout params are dropped.
        baseContainer.addView(layoutInflater.inflate(childView(), null))

        initToolbar()
        // Runs after the child layout is attached, so its views can be found here.
        initView()
        initData()
    }


    // 初始化标题栏并显示返回按钮
    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = null // 隐藏标题文字

        var tv:TextView? = findViewById<TextView>(R.id.tv_title)
        tv?.text = ""
    }

    protected abstract fun childView():Int

    protected abstract fun initView()

    open fun initData() { }



    // 支持动态设置标题
    open fun setActivityTitle(title: Any?) {
        // Strings show as given, Ints resolve as string resources; anything else, null included,
        // leaves the title unchanged.
        when (title) {
            // 标题文字
            is String -> findViewById<TextView>(R.id.tv_title)?.text = title
            // 标题Id
            is Int -> findViewById<TextView>(R.id.tv_title)?.text = getString(title)
            // 其它
            else -> {
            }
        }
    }
}
