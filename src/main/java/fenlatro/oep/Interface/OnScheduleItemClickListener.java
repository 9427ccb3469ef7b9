/*
 * Click callbacks for schedule rows; the button variant also receives a list of
 * EduCurriculumScheduleVirtual items.
 */
package fenlatro.oep.Interface;

import android.view.View;

import java.util.ArrayList;

import fenlatro.oep.entity.EduCurriculumScheduleVirtual;

public interface OnScheduleItemClickListener {
    void onItemClick(View view, int position);
    void butClick(View view, int position, ArrayList<EduCurriculumScheduleVirtual> listPE);
}
