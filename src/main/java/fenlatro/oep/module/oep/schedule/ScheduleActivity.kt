/*
 * Shows a calendar with the schedule of one day listed below it, and loads that schedule through a
 * presenter chosen from the "TYPE" intent extra. When the shown month changes, the first and last
 * visible days of that month are worked out and the presenter is asked for the month. Its answer
 * comes back in getScheduleListOfMonthResult, which caches it in mCurMonthDataList and marks the
 * days that have classes. Selecting a day first looks in that cache, and only asks the presenter
 * for the single day when the cache has no entries for it. The day answer fills the list and
 * re-marks the selected day. Taps on the toolbar, calendar controls and list items open other
 * screens or dialogs, and they read the cached semester, picker choice and month range.
 */
package fenlatro.oep.module.oep.schedule

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter

import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.android.synthetic.main.activity_schedule.*

import fenlatro.oep.R
import fenlatro.oep.adapter.ScheduleAdapter
import fenlatro.oep.entity.EduClassesVirtual
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.EduSemesterVirtual
import fenlatro.oep.entity.Pickers
import fenlatro.oep.entity.enums.CurriculumScheduleTypeKeyItem
import fenlatro.oep.entity.extra.ScheduleEntity
import fenlatro.oep.entity.extra.ScheduleEntityOfDay
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.info.TeacherInfoActivity
import fenlatro.oep.module.oep.campaign.CampaignNativeSignActivity
import fenlatro.oep.module.oep.campaign.ScheduleInfoCampaignActivity
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk
import fenlatro.oep.module.oep.schedule.presenter.BaseSchedulePresenter
import fenlatro.oep.module.oep.schedule.presenter.StudentSchedulePresenter
import fenlatro.oep.module.oep.schedule.presenter.TeacherClassSchedulePresenter
import fenlatro.oep.module.oep.schedule.presenter.TeacherSchedulePresenter
import fenlatro.oep.module.oep.schedule.semesterSchedule.SemesterScheduleActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.view.calendarview.lib.Calendar
import fenlatro.oep.view.calendarview.lib.CalendarUtil
import fenlatro.oep.view.calendarview.lib.CalendarView
import fenlatro.oep.view.dialog.kDialog.UDialog

/**
 * 课表
 * 按月拉取当前月的课程数据，按天拉取选中日期的课程数据
 */
class ScheduleActivity : BaseActivity()
        ,View.OnClickListener
        , CalendarView.OnCalendarSelectListener
        , CalendarView.OnViewChangeListener
        , CalendarView.OnMonthChangeListener
        , BaseQuickAdapter.OnItemClickListener
        , BaseQuickAdapter.OnItemChildClickListener
        ,BaseSchedulePresenter.ISchedule{

    // Built on first use, which is in initView, so it exists before the list or any result
    // callback touches it.
    private val mAdapter by lazy {
        ScheduleAdapter()
    }

    // Stays null when "TYPE" is missing or matches no branch in onCreate; every use goes through
    // ?., so then no data is ever requested.
    private var mPresenter: BaseSchedulePresenter? = null

    // Overwritten by every month or day result, then passed on to SemesterScheduleActivity and
    // used for the week label in refreshCurSelectDateUI.
    var semester:EduSemesterVirtual? = null

    //当前学期是否发生了变化
    var semesterChanged = false

    // Month and year last reported by onMonthChange, in the calendar's 1-based month numbering;
    // both stay null until the first call.
    var mCurMonthChange:Int? = null
    var mCurYearChange:Int? = null

    //当前月的数据列表
    private var mCurMonthDataList:List<ScheduleEntityOfDay>? = null

    //当前显示月的最小和最大日期
    private var  minAndMaxDateOfCurrentMonthPair:Pair<Date/*minDate*/,Date/*maxDate*/>? = null

    //当前选中的筛选条件
    private var curSelectedPickers:Pickers? = null

    // Makes the jump to today in getScheduleListOfMonthResult happen on the first month result
    // only.
    private var isInitFirstSelected = false

    // The presenter must be created before initView, because initView posts the first
    // onMonthChange, and that call uses mPresenter to request data.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule)
        // Each accepted type string is also handed to its presenter, which later reports it back
        // as scheduleType in onClick.
        intent.getStringExtra("TYPE")?.let {
            when (it) {
                "1","4","5" -> {
                    // The second argument is true only for "3", so the list-type label and the
                    // filter icon are the only views handled differently for that type.
                    ViewUtil.setGone(tvScheduleListTypeName,false)
                    ViewUtil.setGone(img_filter,false)
                    mPresenter = TeacherSchedulePresenter(this@ScheduleActivity,it)
                }
                "2" -> {
                    ViewUtil.setGone(tvScheduleListTypeName,false)
                    ViewUtil.setGone(img_filter,false)
                    mPresenter = TeacherClassSchedulePresenter(this@ScheduleActivity,it)
                }
                "3" -> {
                    ViewUtil.setGone(tvScheduleListTypeName,true)
                    ViewUtil.setGone(img_filter,true)
                    mPresenter = StudentSchedulePresenter(this@ScheduleActivity,it)
                }
            }
        }
        initView()
    }

    private fun initView(){
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setHomeButtonEnabled(true) //使左上角图标有点击事件
        actionBar?.setDisplayHomeAsUpEnabled(true) //使左上角图标有返回事件
        actionBar?.title = null
        tv_title.text = "课程表"
        img_condition.visibility = View.VISIBLE
        img_condition.setImageResource(R.drawable.ic_all_year_schedule)
        img_condition.setOnClickListener(this)
        img_filter.setOnClickListener(this)
        tvCurMonthDate.setOnClickListener(this)
        imgMonthLast.setOnClickListener(this)
        imgMonthNext.setOnClickListener(this)
        tvJumpToToday.setOnClickListener(this)
        imgExpand.setOnClickListener(this)
        tvCurSelectDate.setOnClickListener(this)
        tvScheduleListTypeName.setOnClickListener(this)
        calendarView.apply {
            setOnCalendarSelectListener(this@ScheduleActivity)
            setOnViewChangeListener(this@ScheduleActivity)
            setOnMonthChangeListener(this@ScheduleActivity)
            // Runs later, after onCreate returns and after the synchronous scrollToCurrent below,
            // so the first month request uses the calendar state left by that scroll.
            post{
                onMonthChange(calendarView.selectedCalendar.year,calendarView.selectedCalendar.month)
            }
            scrollToCurrent()
        }
        // A null layout counts as collapsed here, so the down arrow is shown.
        setImgExpandUI(calendarLayout?.isExpand)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        recyclerView.isNestedScrollingEnabled = false
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
        // Shown by the adapter whenever setNewData leaves it with no items.
        mAdapter.emptyView = layoutInflater?.inflate(R.layout.empty_view_schedule_tips, recyclerView.parent as ViewGroup, false)
    }

    //获取当前月中间的一天
    private fun getOneOfCurMonthCalendar(): Calendar? {
        // Takes the middle cell of the grid; for a 42-cell grid that is index 21, which falls
        // inside the shown month even when the grid starts and ends with days of neighbouring
        // months.
        if ((calendarView?.currentMonthCalendars?.size?:0)>0)
            return calendarView.currentMonthCalendars[calendarView.currentMonthCalendars.size/2]
        else return null
    }

    //判断选中的日期是否在当前显示的月份内
    fun isDaySelectInCurShowMonth():Boolean{
        // Gives true when nothing is selected, and false before the first onMonthChange; otherwise
        // both year and month must match the shown month.
        val selectedDay = calendarView?.selectedCalendar?:return true
        val selYear = selectedDay.year
        val result = if(mCurYearChange!=null) selYear == mCurYearChange else false
        return if (result) selectedDay.month == mCurMonthChange else false
    }

    // The chosen picker is kept for the "2" and "5" branches of the img_condition click, which
    // read its value.
    override fun onFilterDialogClicked(pickers: Pickers, filterExtra: HashMap<String, Any>) {
        this.curSelectedPickers = pickers
        val showContent = pickers.getShowConetnt()
        tvScheduleListTypeName?.text = showContent
        ViewUtil.setGone(tvScheduleListTypeName,false)
    }

    // A null message shows nothing at all.
    fun showMsgDialog(msg:String?){
        msg?.apply {
            UDialog.builder(this@ScheduleActivity,"")
                    .title(this)
                    .button("ok")
                    .confirmBtnColor(ContextCompat.getColor(this@ScheduleActivity, R.color.colorPrimary))
                    .build()
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.img_condition->{
                Intent(this, SemesterScheduleActivity::class.java).apply {
                    // With no presenter, scheduleType is null, no branch matches and the built
                    // intent is never started.
                    val scheduleType = mPresenter?.scheduleType
                    val isHasSemester = mPresenter?.isHasSemester?:false
                    putExtra("TYPE",scheduleType)
                    when(scheduleType){
                        "1","3","4"->{
                            //有学期则跳转，没有学期提示：当前学期没有排课
                            if (isHasSemester){
                                putExtra("EduSemesterVirtual", semester)
                                startActivity(this)
                            }else{
                                showMsgDialog("当前学期没有排课")
                            }

                        }
                        "2"->{
                            if (isHasSemester){
                                // A null value passes this check but then fails the sysID check,
                                // so only an EduClassesVirtual with a sysID opens the class
                                // schedule; every other case shows the same dialog.
                                if(curSelectedPickers?.value ==null || curSelectedPickers?.value is EduClassesVirtual){
                                    if ((curSelectedPickers?.value as EduClassesVirtual?)?.sysID!=null){
                                        putExtra("ClassID", (curSelectedPickers?.value as EduClassesVirtual?)?.sysID)
                                        putExtra("ClassName", (curSelectedPickers?.value as EduClassesVirtual?)?.className ?: "")
                                        putExtra("EduSemesterVirtual", semester)
                                        startActivity(this)
                                    } else showMsgDialog("没有您所带的班级")
                                    }
                                 else showMsgDialog("没有您所带的班级")
                            }else{
                                showMsgDialog("没有您所带的班级")
                            }

                        }
                        "5"->{
                            if (isHasSemester){
                                // Here a null picker value is still accepted: the screen opens
                                // with an empty CourseName and no CourseID. Without a semester, or
                                // with another value type, nothing happens and no dialog is shown.
                                if(curSelectedPickers?.value ==null || curSelectedPickers?.value is EduCurriculumScheduleVirtual){
                                    val curCourse =curSelectedPickers?.value as EduCurriculumScheduleVirtual?
                                    putExtra("CourseName",curCourse?.courseName ?: "")
                                    curCourse?.courseID?.toString()?.let {
                                        putExtra("CourseID",it)
                                    }
                                    putExtra("EduSemesterVirtual", semester)
                                    putExtra("TYPE", mPresenter?.scheduleType)
                                    startActivity(this)
                                }
                            }

                        }
                    }

                }
            }
            R.id.img_filter,R.id.tvScheduleListTypeName->{
                // The filter opens only after onMonthChange has produced a month range, and it is
                // given the same bounds the month request used.
                minAndMaxDateOfCurrentMonthPair?.apply {
                    mPresenter?.showFilterPickersDialog(first,second)
                }
            }
            R.id.tvCurSelectDate->{
                calendarView.scrollToSelectCalendar()
            }
            R.id.tvCurMonthDate->{
                if (!calendarLayout.isExpand){
                    calendarLayout.expand()
                }
            }
            R.id.imgMonthLast->{
                // The month arrows do nothing while the year picker is visible.
                if(calendarView.isYearSelectLayoutVisible){
                    return
                }
                calendarView.scrollToPre()
            }
            R.id.imgMonthNext->{
                if(calendarView.isYearSelectLayoutVisible){
                    return
                }
                calendarView.scrollToNext()
            }
            R.id.tvJumpToToday->{
                calendarView.scrollToCurrent()
            }
            R.id.imgExpand->{
                if(calendarLayout.isExpand){
                    calendarLayout.shrink()
                }else{
                    calendarLayout.expand()
                }
            }
        }
    }

    // An online class opens the live screen only if it has a sysID, and otherwise does nothing.
    // Campaign items open a teacher or non-teacher screen. Other items open the sign screen for
    // teachers, or the detail screen for other users when the item has entries.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.getItem(position)
        if (item !is ScheduleEntity) return
        val first = item.first()
        // Every branch looks only at the first entry of the item, even when the item groups
        // several schedules.
        if ( first?.isOnline == true) {
            if (first.sysID != null) {
                AliveTabActivity_ijk.intentTo(this, first)
            }
        }
        else{
            val scheduleTypeKeyItem = first?.curriculumScheduleTypeKeyItem
            if(CurriculumScheduleTypeKeyItem.Campaign.value() == scheduleTypeKeyItem){
                first?.apply {
                    if (CommonHelper.isTeacherUserType()){
                        CampaignNativeSignActivity.startAty(this@ScheduleActivity,this)
                    }else{
                        ScheduleInfoCampaignActivity.startAty(this@ScheduleActivity,this)
                    }
                }
                return
            }
            if (CommonHelper.isTeacherUserType()){
                TeacherCourseSignActivity.startTeacherCourseSignActivity(this,first)
            }else{
                if ((item.list?.size ?: 0) > 0) {
                    val bundle = Bundle()
                    val intent = Intent(mContext, ScheduleInfoActivity::class.java)
                    // The cast relies on item.list being a CopyOnWriteArrayList or null, so that
                    // the whole group is passed as one serializable value.
                    bundle.putSerializable("Schedule", item.list as CopyOnWriteArrayList<*>?)
                    bundle.putInt("WhereFrom", ScheduleInfoActivity.FromSchedule)
                    intent.putExtras(bundle)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mContext.startActivity(intent)
                }
            }

        }
    }

    // The campaign branch here always opens the detail screen, whatever the user type, unlike
    // onItemClick, which sends teachers to the sign screen.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.getItem(position)
        if (item !is ScheduleEntity) return
        when(view?.id){
            R.id.imgJump2ScheduleInfo->{
                val first = item.first()
                val scheduleTypeKeyItem = first?.curriculumScheduleTypeKeyItem
                if(CurriculumScheduleTypeKeyItem.Campaign.value() == scheduleTypeKeyItem){
                    first?.apply {
                        ScheduleInfoCampaignActivity.startAty(this@ScheduleActivity,this)
                    }
                    return
                }
                if ((item.list?.size?:0) >0){
                    val bundle = Bundle()
                    val intent = Intent(mContext, ScheduleInfoActivity::class.java)
                    bundle.putSerializable("Schedule",item.list as CopyOnWriteArrayList<*>?)
                    bundle.putInt("WhereFrom", ScheduleInfoActivity.FromSchedule)
                    intent.putExtras(bundle)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mContext.startActivity(intent)
                }
            }
            R.id.rlHeadTeacher->{
                val s = item.first()
                var teacherID =0
                var omTeacherID = 0
                var organizationID = 0
                // Exactly one set of ids is filled, either the two om ids or teacherID; the others
                // stay 0, and null fields also become 0.
                if (mAdapter.isOpenMallAndNoGiveClass(s)){
                    omTeacherID = s?.omTeacherID?:0
                    organizationID = s?.omOrganizationID?:0
                }else{
                    teacherID = s?.teacherID?:0
                }
                TeacherInfoActivity.startAty(this,teacherID,omTeacherID,organizationID)
            }
        }
    }

    // Hides the label when calendar is null. Otherwise it shows the selected date, with a week
    // suffix when that date lies inside the semester.
    private fun refreshCurSelectDateUI(calendar: Calendar?){
        CommonHelper.setViewGone(tvCurSelectDate, calendar == null)
        calendar?.apply {
            // The run block only returns schoolYear again, so a null year ends up as an empty
            // string.
            val v_startYear = semester?.schoolYear?.run {
                semester?.schoolYear
            }?:""
            val v_startMonth =  semester?.getSchoolMonthName()?:""
            val v_beginDate=semester?.semesterBegin
            val v_endDate = semester?.semesterEnd
            var v_startWeek = 0
            var v_totalWeek = 0
            if (v_beginDate!=null && v_endDate!=null){
                val beginCalendar =java.util.Calendar.getInstance()
                beginCalendar.time = v_beginDate
                val v_beginDate_year=beginCalendar.get(java.util.Calendar.YEAR);//年份
                val v_beginDate_month=beginCalendar.get(java.util.Calendar.MONTH) +1;//月份，月份是从0开始算的
                val v_beginDate_day=beginCalendar.get(java.util.Calendar.DATE);//当前日期
                val endCalendar = java.util.Calendar.getInstance()
                endCalendar.time = v_endDate
                val v_endDate_year=endCalendar.get(java.util.Calendar.YEAR);//年份
                val v_endDate_month=endCalendar.get(java.util.Calendar.MONTH) +1;//月份，月份是从0开始算的
                val v_endDate_day=endCalendar.get(java.util.Calendar.DATE);//当前日期
                // Both counts start at the semester begin date and use the calendar's own week
                // start: one runs to the selected day, the other to the semester end. Both stay 0
                // when either date is missing.
                v_startWeek = CalendarUtil.getWeekCountBetweenBothCalendar(
                        v_beginDate_year,
                        v_beginDate_month,
                        v_beginDate_day,
                        year,
                        month,
                        day,calendarView.weekStart)
                v_totalWeek = CalendarUtil.getWeekCountBetweenBothCalendar(
                        v_beginDate_year,
                        v_beginDate_month,
                        v_beginDate_day,
                        v_endDate_year,
                        v_endDate_month,
                        v_endDate_day,calendarView.weekStart)
            }
            var day_show = ""
            // A suffix is added only for weeks 1 to v_totalWeek. With 18 weeks, week 3 shows "第3周"
            // after the year and month name, while 0 or 19 shows no suffix.
            day_show =  if (v_startWeek in 1..v_totalWeek){
                "$v_startYear${v_startMonth}第${v_startWeek}周"
            }else{
                ""
            }
            tvCurSelectDate?.text = "当前选择：${CommonHelper.date2Str(Date(timeInMillis), "yyyy年MM月dd日")} $day_show"
        }
    }

    // The label is refreshed right away only on the cached path; on the request path,
    // getScheduleListOfDayResult refreshes it when data arrives.
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        val tempList = getScheduleListOfCalendar(calendar)
        //如果当前选中的日期列表有数据则更新列表，否则请求当天的数据
        if (tempList?.isNullOrEmpty() == false){
            refreshCurSelectDateUI(calendar)
            mAdapter.setNewData(tempList)
        }else{
            val dayBegin = java.util.Calendar.getInstance()
            val dayEnd = java.util.Calendar.getInstance()
            // Builds the range from 00:00:00 to 23:59:59 of the chosen day, and turns the 1-based
            // calendar month into the 0-based month of java.util.Calendar. With a null calendar,
            // both bounds stay at the current moment.
            calendar?.apply {
                dayBegin.set(year,month-1,day,0,0,0)
                dayEnd.set(year,month-1,day,23,59,59)
            }
            mPresenter?.getScheduleListOfDay(dayBegin.time,dayEnd.time)
        }
    }

    override fun onViewChange(isMonthView: Boolean) {
        setImgExpandUI(isMonthView)
    }

    // Also called directly from the post in initView. Its stored year and month drive
    // isDaySelectInCurShowMonth and the marks drawn by refreshCalendarViewUIWhenHasSchedule.
    override fun onMonthChange(year: Int, month: Int) {
        mCurMonthChange = month
        mCurYearChange = year
        tvCurMonthDate?.text = "$year" + "年" + "$month" + "月"

        // Null when the calendar has no cells; then no month request is sent, and the filter click
        // is ignored too.
        minAndMaxDateOfCurrentMonthPair = getMinAndMaxDateOfCurrentMonth(month)

        minAndMaxDateOfCurrentMonthPair?.apply {
            mPresenter?.getScheduleListOfMonth(first,second)
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    // Only an explicit true shows the up arrow; null and false both show the down arrow.
    private fun setImgExpandUI(isMonthView:Boolean?){
        if (isMonthView == true){
            imgExpand?.setImageResource(R.drawable.ic_arrow_top_gray)
        }else {
            imgExpand?.setImageResource(R.drawable.ic_arrow_down_gray)
        }
    }
    /**
     * 获取当前月的最小和最大日期
     * 全部获取当前月的日期列表currentMonthCalendars，然后找出属于当前月的第一天和最后一天
     */
    private fun getMinAndMaxDateOfCurrentMonth(curMonth:Int): Pair<Date,Date>?{
        // Scans the grid forward for the first cell of curMonth and backward for the last. With
        // three leading days of the previous month, index 3 becomes the minimum. Only the month is
        // compared, not the year.
        val mCurMonthCalendarList = calendarView?.currentMonthCalendars
        val mCurMonthCalendarListLastIndex = (calendarView?.currentMonthCalendars?.size?:0) -1
        if(mCurMonthCalendarList.isNullOrEmpty()){
            return null
        }
        var minCalendar:Calendar? = null
        for (i:Int in 0.. (calendarView?.currentMonthCalendars?.size?:0) -1){
            if (mCurMonthCalendarList?.get(i)?.month == curMonth){
                minCalendar = mCurMonthCalendarList?.get(i)
                break;
            }
        }
        var maxCalendar:Calendar? = null
        for (i:Int in mCurMonthCalendarListLastIndex downTo 0){
            if (mCurMonthCalendarList?.get(i)?.month == curMonth){
                maxCalendar = mCurMonthCalendarList?.get(i)
                break;
            }
        }
        // If no cell matched, minCalendar is null and this bound stays at the current moment
        // instead of a month edge; the same holds for maxDate.
        val minDate =  java.util.Calendar.getInstance()
        minCalendar?.apply {
            minDate.set(year, month - 1, day, 0, 0, 0)
        }
        val maxDate = java.util.Calendar.getInstance()
        maxCalendar?.apply {
            maxDate.set(year, month - 1, day, 23, 59, 59)
        }
        return Pair(minDate.time,maxDate.time)
    }

    /**
     * 获取当前选中日期的 课程列表数据
     * 当没有数据时，则在当前选中动作之后 手动再次请求数据
     */
    private fun getScheduleListOfCalendar(calendar: Calendar?): List<ScheduleEntity>? {
        // Finds each day group by the classStart of its first entry's first schedule, and compares
        // it with the calendar's year, 1-based month and day.
        calendar?.apply {
            mCurMonthDataList?.forEach {
                val scheduleDate = it.first()?.first()?.classStart
                if (scheduleDate != null) {
                    val tCalendar = java.util.Calendar.getInstance()
                    tCalendar.time = scheduleDate
                    val mYear = tCalendar.get(java.util.Calendar.YEAR)
                    val mMonth = tCalendar.get(java.util.Calendar.MONTH) + 1
                    val mDay = tCalendar.get(java.util.Calendar.DAY_OF_MONTH)
                    if ((year == mYear && month == mMonth && day == mDay)) {
                       // forEach and apply are inline, so this return leaves the whole function
                       // with the first matching day's list.
                       return it.list
                    }
                }
            }
        }
        return null
    }
    /**
     * 按月返回的数据
     */
    override fun getScheduleListOfMonthResult(semester: EduSemesterVirtual?, semesterChanged: Boolean, list: List<ScheduleEntityOfDay>?) {
        // Semester and cache are replaced together, so later day selections look only in the
        // newest month's data.
        this.semester =semester
        this.semesterChanged = semesterChanged
        mCurMonthDataList = list
        //标记有课程的日期
        refreshCalendarViewUIWhenHasSchedule(list)
        // Jumps to the current date once; later month results leave the selection where the user
        // put it.
        if (!isInitFirstSelected){
            calendarView.scrollToCurrent()
            isInitFirstSelected = true
        }
        // Redraws the calendar so that the scheme marks set above become visible.
        calendarView?.update()
    }
    /**
     * 按天返回的数据
     */
    override fun getScheduleListOfDayResult(semester: EduSemesterVirtual?, semesterChanged: Boolean, list: List<ScheduleEntity>?) {
        this.semester = semester
        this.semesterChanged = semesterChanged
        mAdapter.setNewData(list)
        //标记选中日期是否有课程
        refreshCalendarViewOneOfDayUIWhenHasSchedule(list)
        refreshCurSelectDateUI(calendarView?.selectedCalendar)
    }


    // For each day cell of the shown month, the old mark is removed first, then the cell is
    // compared with every day group in list. Each match is added under the toString of its scheme
    // Calendar, so a repeated day gives one entry. The work grows as cells times groups.
    private fun refreshCalendarViewUIWhenHasSchedule(list: List<ScheduleEntityOfDay>?){
        //日历控件不存在时不刷新
        var calendarView = calendarView?: return
        val curUpdateSchemeDateList = LinkedHashMap<String, Calendar>()

        // Falls back to the selected day's month when no onMonthChange has run yet.
        getCurMonthDataList(mCurMonthChange?:calendarView.selectedCalendar.month).forEach { curMonthSelected ->
            calendarView.removeSchemeDate(curMonthSelected)
            list?.forEach {
                val c: java.util.Calendar = java.util.Calendar.getInstance()
                val scheduleDate = it.first()?.first()?.classStart

                if (scheduleDate != null) {
                    c.time = it.first()?.first()?.classStart
                    val mYear = c.get(java.util.Calendar.YEAR)
                    val mMonth = c.get(java.util.Calendar.MONTH) + 1
                    val mDay = c.get(java.util.Calendar.DAY_OF_MONTH)

                    if (curMonthSelected.year == mYear && curMonthSelected.month == mMonth && mDay == curMonthSelected.day) {
                        curUpdateSchemeDateList.put(getSchemeCalendar(
                                curMonthSelected.year,
                                curMonthSelected.month,
                                curMonthSelected.day
                        ).toString(), getSchemeCalendar(curMonthSelected.year, curMonthSelected.month, curMonthSelected.day))
                    }
                }
            }

        }
        // When no day matched, setSchemeDate is skipped, and the marks removed above stay removed.
        if (!curUpdateSchemeDateList.isNullOrEmpty()) {
            calendarView.setSchemeDate(curUpdateSchemeDateList)
        }
    }
    /**
     * 选取某一天的特殊标记
     *
     */
    private fun refreshCalendarViewOneOfDayUIWhenHasSchedule(list: List<ScheduleEntity>?){
        // Removes the mark of the selected day, then adds it again only when the first entry's
        // first classStart falls on that day. Later entries of the list are not checked.
        val curUpdateSchemeDateList = LinkedHashMap<String, Calendar>()
        // Returns with no change when there is no calendar or no selected day.
        val calendar: Calendar = calendarView?.selectedCalendar?: return
        calendarView?.removeSchemeDate(calendar)
        val c: java.util.Calendar = java.util.Calendar.getInstance()
        if ((list?.size ?: 0) > 0) {
            if (list?.first()?.first()?.classStart != null) {
                c.time = list.first().first()?.classStart
                val mYear = c.get(java.util.Calendar.YEAR)
                val mMonth = c.get(java.util.Calendar.MONTH) + 1
                val mDay = c.get(java.util.Calendar.DAY_OF_MONTH)
                if (calendar.year == mYear && calendar.month == mMonth && mDay == calendar.day) {
                    curUpdateSchemeDateList.put(getSchemeCalendar(
                            calendar.year,
                            calendar.month,
                            calendar.day
                    ).toString(), getSchemeCalendar(calendar.year, calendar.month, calendar.day))
                }
            }
        }
        if (!curUpdateSchemeDateList.isNullOrEmpty()) {
            calendarView?.addSchemeDate(curUpdateSchemeDateList)
        }
    }

    // Builds the mark for one day, using the same 1-based month that the calendar cells carry.
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = R.color.colorSchedulePrimary
        return calendar
    }
    //获取当前月份的日历数据
    private fun getCurMonthDataList(curMonth: Int) :MutableList<Calendar>{
        val mCurMonthList = mutableListOf<Calendar>()
        val mCurMonthCalendarList = calendarView?.currentMonthCalendars
        if(mCurMonthCalendarList?.isNullOrEmpty() == true){
            return mCurMonthList
        }else{
            for (i:Int in 0 .. (calendarView?.currentMonthCalendars?.size?:0) -1){
                if (mCurMonthCalendarList?.get(i)?.month == curMonth){
                    mCurMonthCalendarList.get(i)?.let {
                        mCurMonthList.add(it)
                    }
                }
            }
        }
        return mCurMonthList
    }
}
