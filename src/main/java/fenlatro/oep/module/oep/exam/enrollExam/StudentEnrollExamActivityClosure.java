/*
 * DialogInterface click listener built with a Student_EnrollExamActivity; it handles every button
 * the same way, whatever value which holds.
 */
package fenlatro.oep.module.oep.exam.enrollExam;

import android.content.DialogInterface;

class StudentEnrollExamActivityClosure implements DialogInterface.OnClickListener{
	final Student_EnrollExamActivity activity;
	StudentEnrollExamActivityClosure(Student_EnrollExamActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog; no other action follows the click.
		dialog.dismiss();
	}
}
