/*
 * Exercises the course study screen: the course document's title, the six tabs, the expandable
 * chapter list, and the resource tab, whose rows open, download or delete lesson resources. Most
 * tests run against a stub serving a seeded data copy, one of them after patching that copy's
 * JSON. The tab helpers look fragments up in the activity's fragment manager. The resource tab
 * only exists once the document has loaded and the tabs are set up, so videos waits for six tabs
 * before selecting the last one and reading its list.
 */
package fenlatro.oep.module.oep.document;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduChapterBasicInfoVirtual;
import fenlatro.oep.entity.EduDocumentVirtual;
import fenlatro.oep.entity.EduTeacherCourseResourcesVirtual;
import fenlatro.oep.module.oep.chapter.ChapterTabActivity;
import fenlatro.oep.module.oep.document.chapterList.DocChapterFragment;
import fenlatro.oep.module.oep.document.description.LiveVideoInfoFragment;
import fenlatro.oep.module.oep.document.videoResouce.DocTeacherVideoResouceFragment;
import fenlatro.oep.module.oep.live.AliveClassTest;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.utils.FileLoader.activity.FileDisplayActivity;

import static fenlatro.oep.testing.ExamTesting.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Studying a course: its document, tabs and chapter list. */
public class DocTabJobTest extends AppTestBase {

    public static Intent courseIntent() {
        // These extras identify course 3, code C03, whose document, chapters and lessons are in
        // the seeded data.
        return new Intent().putExtra("CourseCode", "C03").putExtra("CourseID", 3).putExtra("CourseName", "基础会计");
    }

    /**
     * A chapter record with only its id, parent id and name set.
     */
    public static EduChapterBasicInfoVirtual chapter(int id, int parentId, String name) {
        EduChapterBasicInfoVirtual chapter = new EduChapterBasicInfoVirtual();
        chapter.setSysID(id);
        chapter.setParentID(parentId);
        chapter.setChapterName(name);
        return chapter;
    }

    /**
     * Returns the chapter tab's list and throws when no DocChapterFragment has been created.
     */
    private static View chapterList(DocTabActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof DocChapterFragment)
                return fragment.getView().findViewById(R.id.recyclerView);
        throw new AssertionError("no chapter tab");
    }

    @Test
    public void showsTheCourseDocumentAndOpensAChapter() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            showsTheSeededDocumentAndOpensAChapter();
        } finally {
            stub.stop();
        }
    }

    private void showsTheSeededDocumentAndOpensAChapter() throws Exception {
        loginAsStudent(201, 101);
        DocTabActivity activity = start(DocTabActivity.class, courseIntent());
        TextView title = activity.findViewById(R.id.course_name);
        await(() -> "基础会计讲义".equals(title.getText().toString()));
        // The six tabs are present once the document has loaded.
        assertEquals(6, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());

        View list = chapterList(activity);
        // Two top-level chapters are shown. Expanding row 0 gives four rows, so row 1 is then its
        // first section, and tapping it starts the chapter screen.
        await(() -> rows(list).size() == 2);
        tapRow(list, 0);
        assertEquals(4, rows(list).size());
        tapRow(list, 1);
        Intent next = nextStarted(activity);
        assertEquals(ChapterTabActivity.class.getName(), next.getComponent().getClassName());
        // The chapter is passed as a string that contains the section name, along with CourseID 3.
        assertTrue(next.getStringExtra("Chapter").contains("第一节 会计概念"));
        assertEquals(3, next.getIntExtra("CourseID", 0));

        // The video tab lists this course's lessons with their recordings.
        bindDownloadService();
        View videos = videos(activity);
        await(() -> itemCount(videos) > 0);
        // The row shows the lesson date followed by its time range in brackets.
        assertEquals("2026-12-11 (08:30~10:00)", rowText(videos, 0, R.id.tvSchoolDate).trim());

        // A lesson's handout of 高等数学 is a document: listed by its type and opened in the file viewer.
        DocTabActivity maths = start(DocTabActivity.class, new Intent().putExtra("CourseCode", "C01").putExtra("CourseID", 1).putExtra("CourseName", "高等数学"));
        View lessons = videos(maths);
        // Course 1 lists six entries. The sixth is a handout whose file type, pdf, appears in the
        // duration column.
        await(() -> itemCount(lessons) == 6);
        assertEquals("pdf", rowText(lessons, 5, R.id.tvDuration));
        tapRow(lessons, 5);
        // The first action in the row's dialog starts FileDisplayActivity with the server path of
        // the handout.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOperation1));
        Intent display = nextStarted(maths);
        assertTrue(display.getStringExtra("FilePath").endsWith("/Uploads/Resources/lesson3.pdf"));
        // The handout is downloaded, then handed to a viewer app by its type.
        FileDisplayActivity viewer = start(FileDisplayActivity.class, display);
        // The viewer finishes once the download is done and starts an ACTION_VIEW intent typed as
        // application/pdf. The saved file keeps the handout's display name and its first four
        // bytes are %PDF.
        await(viewer::isFinishing);
        Intent view = nextStarted(viewer);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("高等数学第三讲讲义.pdf", view.getData().getLastPathSegment());
        try (java.io.InputStream pdf = viewer.getContentResolver().openInputStream(view.getData())) {
            assertEquals("%PDF", new String(new byte[]{(byte) pdf.read(), (byte) pdf.read(), (byte) pdf.read(), (byte) pdf.read()}));
        }
    }

    @Test
    public void eachOpenMallResourceTakesItsOwnOrganizationsPortal() throws Exception {
        // The two lessons of 基础会计 hand out resources of open-mall organizations 7 and 8, the second without a preview image.
        File data = seedCopy();
        File table = new File(data, "StudentLearnToTeacherCurriculumScheduleResourcesVirtual.json");
        // The seed rows are patched by sysID: 1030 gets organization 7 and a preview image, and
        // 1050 gets organization 8 only.
        Files.write(table.toPath(), new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8)
                .replace("\"sysID\": 1030,", "\"sysID\": 1030, \"OMOrganizationID\": 7, \"Item2\": \"~/Uploads/Images/accounting1.jpg\",")
                .replace("\"sysID\": 1050,", "\"sysID\": 1050, \"OMOrganizationID\": 8,").getBytes(StandardCharsets.UTF_8));
        AliveClassTest.organizationPortals(data);
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            bindDownloadService();
            View videos = videos(start(DocTabActivity.class, courseIntent()));
            await(() -> itemCount(videos) == 6);
            // Rows 1 and 4 are the two lessons' resources. Each relative path, including the image
            // path, is resolved against the host of that resource's own organization.
            EduTeacherCourseResourcesVirtual first = (EduTeacherCourseResourcesVirtual) rows(videos).get(1);
            EduTeacherCourseResourcesVirtual second = (EduTeacherCourseResourcesVirtual) rows(videos).get(4);
            assertEquals("http://org7.test/Uploads/Resources/accounting1.mp4", first.getFilePath());
            assertEquals("http://org7.test/Uploads/Images/accounting1.jpg", first.getItem2());
            assertEquals("http://org8.test/Uploads/Resources/accounting2.mp4", second.getFilePath());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void aResourceOpenedAndDeletedDownloadsAgain() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            bindDownloadService();
            // Storage permissions are granted so the download can write its file.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            View videos = videos(start(DocTabActivity.class, courseIntent()));
            await(() -> itemCount(videos) == 6);
            tapRow(videos, 1);
            // The second action downloads the resource, and the row status reaching 已完成 marks the
            // download as finished.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOperation2));
            await(() -> "已完成".equals(rowText(videos, 1, R.id.downloadStatus)));
            // 打开 plays the downloaded file; 删除 then removes it.
            tapRow(videos, 1);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOperation1));
            tapRow(videos, 1);
            // The third action asks for confirmation before deleting, and the positive button
            // confirms it.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOperation3));
            tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            // 下载 fetches it again from the server.
            tapRow(videos, 1);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOperation2));
            await(() -> "已完成".equals(rowText(videos, 1, R.id.downloadStatus)));
        } finally {
            stub.stop();
        }
    }

    private static View videos(DocTabActivity activity) {
        // The tabs are set up once the course's document has loaded.
        await(() -> ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount() == 6);
        // Index 5 is the last of the six tabs; selecting it creates the resource fragment.
        tapTab(activity.findViewById(R.id.tabs), activity.findViewById(R.id.vp_view), 5);
        // findFirst().get() throws if no DocTeacherVideoResouceFragment exists.
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DocTeacherVideoResouceFragment)
                .findFirst().get().getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void courseWithoutDocumentStillShowsTabsButNoChapters() {
        loginAsStudent(11, 21);
        // With the document request failing, a toast reports it, the tabs still appear, and no
        // chapter query is made.
        server.fail("GetDocumentDetail", "none");
        DocTabActivity activity = start(DocTabActivity.class, courseIntent());
        await(() -> ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount() == 6);
        assertEquals("该课程不存在资源", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(rows(chapterList(activity)).isEmpty());
        assertFalse(server.called("GetChapterBasicInfoAllListWhere"));
    }

    @Test
    public void aClosedLessonInfoNoLongerFollowsTheClass() {
        loginAsStudent(201, 101);
        // A schedule broadcast after the screen is gone reaches no lesson-info fragment.
        AliveClassTest.broadcastScheduleAfterClosing(LiveVideoInfoFragment.newInstance());
        // A reaction to the broadcast would show as a GetStudentLearnToSignInLogsDetail call, and
        // there must be none.
        assertFalse(server.called("GetStudentLearnToSignInLogsDetail"));
    }
}
