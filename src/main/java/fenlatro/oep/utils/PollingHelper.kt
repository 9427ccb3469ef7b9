/*
 * Runs repeating jobs on one shared Timer thread, each after `delay` milliseconds and then every
 * `sec` seconds. Builder collects WorkEntity items into a list, and the constructor keeps that
 * same list. run attaches a TimerTask to each entity. Each task checks the entity's isPause flag
 * before calling work, so pauseWork and continueWork stop and resume jobs without rescheduling
 * them. cancelAll cancels every task, empties the list and cancels the timer, after which that
 * Timer accepts no new schedules.
 */
package fenlatro.oep.utils

import java.util.Timer
import java.util.TimerTask

class PollingHelper(private val workEntityList: MutableList<WorkEntity>?) {
  
  companion object {
    
    @JvmStatic
    val builder: Builder
      get() = Builder()
  }
  
  private val mTimer: Timer by lazy {
    Timer()
  }
  
  fun run(continueWorkList: Boolean = false) {
    // A null argument unpauses every entity before any scheduling happens.
    if (continueWorkList) continueWork()
    
    // An entity that already has a task is not scheduled twice; if it is not paused, its work runs
    // at once on the caller's thread.
    workEntityList?.forEach { entity ->
      if (entity.timerTask != null) {
        if (!entity.isPause)
          entity.work()
        return@forEach
      }
      
      // The timer then fires this task at `delay` ms and every 1000 * sec ms after that, e.g. sec
      // 3 gives 3000 ms. Timer rejects a period of zero, so sec must be at least 1.
      entity.timerTask = object : TimerTask() {
        override fun run() {
          if (!entity.isPause)
            entity.work()
        }
      }
      // (1)schedule timer
      // (2)period timer
      mTimer.schedule(entity.timerTask, entity.delay, 1000 * entity.sec)
    }
  }
  
  fun cancelAll() {
    if (workEntityList != null && workEntityList.isNotEmpty()) {
      workEntityList.forEach { entity ->
        entity.timerTask?.cancel()
        entity.timerTask = null
      }
      workEntityList.clear()
    }
    mTimer.cancel()
  }
  
  fun removeWork(work: WorkEntity? = null) {
    if (work != null) {
      work.timerTask?.cancel()
      workEntityList?.remove(work)
    }
  }
  
  fun pauseWork(work: WorkEntity? = null) = setPause(true, work)
  
  fun continueWork(work: WorkEntity? = null) = setPause(false, work)
  
  private fun setPause(pause: Boolean, work: WorkEntity? = null) {
    workEntityList?.forEach { entity ->
      if (work != null) {
        if (entity == work)
          entity.isPause = pause
      } else entity.isPause = pause
    }
  }
  
  class WorkEntity(var work: () -> Unit, var sec: Long, var delay: Long = 0) {
    var isPause = false
    var timerTask: TimerTask? = null
  }
  
  class Builder {
    private val workEntityList: MutableList<WorkEntity> by lazy {
      mutableListOf<WorkEntity>()
    }
    
    fun addWork(work: WorkEntity): Builder {
      workEntityList.add(work)
      return this
    }
  
    fun addWork(work: () -> Unit, sec: Long, delay: Long = 0): Builder {
      val entity = WorkEntity(work, sec, delay)
      workEntityList.add(entity)
      return this
    }
  
    fun create(): PollingHelper {
      return PollingHelper(workEntityList)
    }
  }
  
}
