package fenlatro.oep.module.oep.mateAlumni;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;

/** J16: a student's classmates / alumni directory (menu screen), sorted by name spelling and searchable. */
public class ClassmateAlumniJobTest extends AppTestBase {

    private static StdStudentsVirtual classmate(String name) {
        StdStudentsVirtual student = new StdStudentsVirtual();
        student.setStudentName(name);
        return student;
    }

    private Student_ClassmateAlumniActivity open() {
        loginAsStudent(11, 21);
        return start(Student_ClassmateAlumniActivity.class, new Intent());
    }

    @Test
    public void listsTheClassmatesSortedBySpelling() {
        ArrayList<StdStudentsVirtual> classmates = new ArrayList<>();
        classmates.add(classmate("张三"));
        classmates.add(classmate("李四"));
        server.reply("GetClassmateAlumniAllListWhere", classmates);
        Student_ClassmateAlumniActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.listView);
        await(() -> itemCount(list) == 2);
        assertEquals("李四", rowText(list, 0, R.id.title));
        assertEquals("张三", rowText(list, 1, R.id.title));
        assertEquals("11", server.lastCall("GetClassmateAlumniAllListWhere").search().get("StudentID"));

        ((EditText) activity.findViewById(R.id.filter_edit)).setText("zhang");
        assertEquals(1, itemCount(list));
        assertEquals("张三", rowText(list, 0, R.id.title));
    }

    @Test
    public void noClassmatesShowsTheEmptyText() {
        server.reply("GetClassmateAlumniAllListWhere", new ArrayList<>());
        Student_ClassmateAlumniActivity activity = open();
        TextView text = activity.findViewById(R.id.text);
        await(() -> activity.getString(R.string.data_empty).equals(text.getText().toString()));
        assertEquals(View.VISIBLE, text.getVisibility());
    }
}
