/*
 * Shows a teacher's result lists in two tabs, one for taught courses and one for the teacher's own
 * classes. The tabs sit in a ViewPager linked to a TabLayout, under a grey search bar that opens
 * the result search screen.
 */
package fenlatro.oep.module.oep.exam.examResults

import android.support.v4.app.Fragment
import android.view.View

import kotlinx.android.synthetic.main.activity_result_list_teacher.*

import fenlatro.oep.R
import fenlatro.oep.adapter.FragmentAdapter
import fenlatro.oep.module.base.BaseEasyTitleActivity
import fenlatro.oep.utils.ViewUtil

class Teacher_ClassResultListActivity: BaseEasyTitleActivity(),View.OnClickListener{

    override fun initView() {
        setActivityTitle(R.string.teacher_studentresultlist)
        ViewUtil.setShape(llSearch,"#F2F2F2",4)

        llSearch.setOnClickListener(this)

        // linkedMapOf keeps insertion order, so FragmentAdapter receives the course fragment
        // before the class fragment.
        val maps= linkedMapOf<String, Fragment>()
        maps["我任教的课程"]=ResultListTeacherCourseFgm.newInstance()
        maps["我所带的班级"]=ResultListTeacherClassFgm.newInstance()
        fragmentAdapter= FragmentAdapter(supportFragmentManager, maps)
        viewPager.adapter=fragmentAdapter

        // Runs after the adapter is set, so the TabLayout builds its tabs from the pager's pages.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.llSearch->
                ResultListSearchActivity.startAty(this)


        }
    }

    override fun childView(): Int{
        return R.layout.activity_result_list_teacher
    }



    private lateinit var fragmentAdapter: FragmentAdapter

}
