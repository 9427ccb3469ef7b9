/*
 * Robolectric tests of StudentInfoActivity. Each test starts a bare host Activity, calls a
 * StudentInfoActivity.startAty overload on it and uses openFrom to launch the intent the host
 * started. Tests with an OepServer point the app at its URL and later read back the JSON tables it
 * writes into the data folder; the others script replies on the base class's server. changeAvatar
 * answers the gallery pick and crop requests by hand, since no picker or crop app runs here.
 */
package fenlatro.oep.module.info;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import fenlatro.android.commonutilities.utilities.FileUtils;
import fenlatro.oep.R;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.utils.ImageCrop.Crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A person's card (StudentInfoActivity), opened through its start helper; a student edits their own mobile, avatar and WeChat binding. */
public class StudentInfoJobTest extends AppTestBase {

    /**
     * Fails unless the host's next started intent targets StudentInfoActivity; launching that same
     * intent carries over whatever extras startAty put in it.
     */
    private StudentInfoActivity openFrom(Activity host) {
        Intent intent = nextStarted(host);
        assertEquals(StudentInfoActivity.class.getName(), intent.getComponent().getClassName());
        return start(StudentInfoActivity.class, intent);
    }

    @Test
    public void aTeacherOpensASeededStudentsCard() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            Activity host = start(Activity.class);
            StudentInfoActivity.startAty(host, 201, 5);
            StudentInfoActivity activity = openFrom(host);
            TextView name = activity.findViewById(R.id.tvStudentName);
            // The name arrives from the server after start, so the test waits for it before
            // reading the other fields.
            await(() -> "Li Ming".equals(name.getText().toString()));
            assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tvMobile)).getText().toString());
            // For a teacher viewing a student's card, the WeChat bind status stays hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.tvWxBindStatus).getVisibility());
            // The class's head teacher, shown underlined: a tap opens the teacher's card.
            tap(row(activity.findViewById(R.id.rvClassDetail), 0).findViewById(R.id.ll_teacher));
            assertEquals(TeacherInfoActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void aStudentInTwoClassesHasBothOnTheCard() throws Exception {
        // The seed's first record is student 201's: a second class (of a majoring rule the record
        // doesn't carry) goes before the one of rule 7.
        File data = seedCopy();
        File users = new File(data, "UserDetails.json");
        String text = new String(Files.readAllBytes(users.toPath()), StandardCharsets.UTF_8);
        // at is the index just past the first EduClasses array's opening bracket, so the inserted
        // object becomes that array's first element. The marker is 15 characters long, so a match
        // at index 100 gives 115. The marker must match the seed's spacing exactly.
        int at = text.indexOf("\"EduClasses\": [") + "\"EduClasses\": [".length();
        Files.write(users.toPath(), (text.substring(0, at) + "{\"sysID\": 12, \"ClassName\": \"2025 Law\", \"MajoringRuleID\": 9,"
                + " \"StudentsInClassActive\": true, \"Active\": true}," + text.substring(at)).getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            Activity host = start(Activity.class);
            StudentInfoActivity.startAty(host, 201, 5);
            StudentInfoActivity activity = openFrom(host);
            View classes = activity.findViewById(R.id.rvClassDetail);
            // Both classes show once loaded, in record order: the inserted one first, then the
            // seed's own.
            await(() -> itemCount(classes) == 2);
            assertEquals("2025 Law", rowText(classes, 0, R.id.students_class));
            assertEquals("2024 Accounting", rowText(classes, 1, R.id.students_class));
            assertEquals("会计学", rowText(classes, 1, R.id.students_project));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void aCardWithoutAUserAccountShowsTheStudent() {
        loginAsTeacher(3, 30);
        StdStudentsVirtual student = new StdStudentsVirtual();
        student.setSysID(78);
        student.setStudentName("Chen Yu");
        student.setMobile("13800000078");
        StudentDetailsVirtual detail = new StudentDetailsVirtual();
        detail.setStdStudents(student); // no StdUsers: the student has no login account
        server.reply("GetStudentDetail", detail);
        Activity host = start(Activity.class);
        StudentInfoActivity.startAty(host, 78, 5);
        StudentInfoActivity activity = openFrom(host);
        TextView name = activity.findViewById(R.id.tvStudentName);
        // Without a user account, the card still fills the name and mobile from StdStudents alone.
        await(() -> "Chen Yu".equals(name.getText().toString()));
        assertEquals("13800000078", ((TextView) activity.findViewById(R.id.tvMobile)).getText().toString());
    }

    @Test
    public void aStudentMayNotOpenAClassmatesCard() {
        loginAsStudent(11, 21);
        Activity host = start(Activity.class);
        // A student asking for another person's card gets no activity at all, so the host records
        // no started intent.
        StudentInfoActivity.startAty(host, 78);
        assertNull(nextStarted(host));
    }

    @Test
    public void aStudentChangesTheirMobileAndUploadsAnAvatar() throws Exception {
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            Activity host = start(Activity.class);
            // With no ID, the helper opens the signed-in user's own card.
            StudentInfoActivity.startAty(host);
            StudentInfoActivity activity = openFrom(host);
            TextView mobile = activity.findViewById(R.id.tvMobile);
            await(() -> "13800000001".equals(mobile.getText().toString()));

            tap(activity.findViewById(R.id.edit_phone));
            // The edit button opens an AlertDialog, and the newest dialog is taken to be it.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.etIphone)).setText("13912345678");
            tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            await(() -> "13912345678".equals(mobile.getText().toString()));
            // Reopening reloads the card from the server, so the new number showing here means it
            // was saved, not only drawn.
            StudentInfoActivity.startAty(host);
            TextView saved = openFrom(host).findViewById(R.id.tvMobile);
            await(() -> "13912345678".equals(saved.getText().toString()));

            // The avatar: gallery pick, the system crop screen, then compress, upload and save.
            changeAvatar(activity, false);
            String users = table(data, "UserDetails");
            // The users table must now hold user 101 with an ImageFile under the uploads path;
            // table() strips whitespace, so the keys are matched without spaces.
            assertTrue(users, users.contains("\"sysID\":101") && users.contains("\"ImageFile\":\"~/Uploads/"));
            // The new avatar (40 px square; the placeholder is 48) shows, fetched from the stand-in that keeps the upload.
            ImageView avatar = activity.findViewById(R.id.imgUser);
            await(() -> ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 40);
            // Reopened, the card shows it again (GetStudentDetail answers it as the stand-in's address).
            StudentInfoActivity.startAty(host);
            ImageView reopened = openFrom(host).findViewById(R.id.imgUser);
            // A fresh card loads the avatar through GetStudentDetail, so a 40 px image proves that
            // the saved path is served back.
            await(() -> reopened.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) reopened.getDrawable()).getBitmap().getWidth() == 40);
        } finally {
            stub.stop();
        }
    }

    @Test
    public void anAvatarCropSurvivesAProcessKilledDuringTheCropScreen() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            Activity host = start(Activity.class);
            StudentInfoActivity.startAty(host);
            StudentInfoActivity activity = openFrom(host);
            TextView mobile = activity.findViewById(R.id.tvMobile);
            await(() -> "13800000001".equals(mobile.getText().toString()));
            // Passes only if the crop result is found with the in-memory output file cleared,
            // which leaves Crop.getOutput to read the path from preferences.
            changeAvatar(activity, true);
        } finally {
            stub.stop();
        }
    }

    /**
     * Picks a photo, crops it and waits for the upload's toast; killed drops Crop's in-memory
     * output file while the crop screen is open, as a restarted process does.
     */
    private void changeAvatar(StudentInfoActivity activity, boolean killed) throws Exception {
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(activity.findViewById(R.id.imgUser));
        // The avatar tap opens a popup; its tvOperation2 entry leads to the gallery pick request
        // read next.
        tap(Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvOperation2));
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        File photo = new File(activity.getCacheDir(), "photo.png");
        writePng(photo);
        Uri picked = Uri.fromFile(photo);
        // Registered for an intent with the same action, data and type that Crop.start builds, so
        // its resolveActivity check finds an app and the crop request is started instead of a
        // toast.
        Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(picked, "image/*");
        ResolveInfo cropApp = new ResolveInfo();
        cropApp.activityInfo = Shadows.shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.gallery", "com.example.gallery.Crop"));
        Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(crop, cropApp);
        // Answering the pick request with the photo's URI makes the activity go on to the crop
        // request.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult cropping = shadow.getNextStartedActivityForResult();
        Uri output = cropping.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No crop screen runs, so the test writes the cropped image itself, into the image crop
        // cache under the output URI's last path segment.
        writePng(new File(FileUtils.GetImageCropCachePath(activity), output.getLastPathSegment()));
        if (killed) {
            Field outputFile = Crop.class.getDeclaredField("sOutputFile");
            outputFile.setAccessible(true);
            // Clears Crop's static output file through reflection, leaving it as a killed and
            // restarted process would.
            outputFile.set(null, null);
        }
        // The result intent is empty on purpose: Crop.getOutput ignores its argument and reads the
        // saved file.
        shadow.receiveResult(cropping.intent, Activity.RESULT_OK, new Intent());
        // Waiting for the success toast covers the compress, upload and save steps before the test
        // goes on.
        await(() -> "设置图片成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aStudentBindsWeChatOnTheirOwnCard() throws Exception {
        File data = seedCopy();
        // Overwrites the permissions table so that WeChat login is allowed; with it, the card
        // shows the bind status.
        Files.write(new File(data, "AppPermissions.json").toPath(), "[{\"OEPWeChatLoginPermission\": true}]".getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            Activity host = start(Activity.class);
            StudentInfoActivity.startAty(host);
            StudentInfoActivity activity = openFrom(host);
            TextView bind = activity.findViewById(R.id.tvWxBindStatus);
            // Unbound is the starting state for this seed's user.
            await(() -> "未绑定".equals(bind.getText().toString()));
            assertEquals(View.VISIBLE, bind.getVisibility());

            tap(bind);
            // No WeChat app here: WeChat's answer comes the way WXEntryActivity passes it on.
            await(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
            // Off to WeChat and back: the card is paused and resumed before the code comes.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
            // The login broadcast is sent with this permission, so only a holder of it receives
            // the broadcast.
            Shadows.shadowOf(activity.getApplication()).grantPermissions(RECEIVE_PERMISSION);
            // Delivers the WeChat authorization code with the same action and extra that the app's
            // receiver listens for.
            activity.sendBroadcast(new Intent("broadcast.receiver.action.wx.login").putExtra("code", "wx-code-201"), RECEIVE_PERMISSION);
            await(() -> Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow() != null);
            settle();
            // The one code is exchanged once: a single bind popup is up.
            ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
            assertEquals(1, windows.getViews().stream().filter(window -> window.findViewById(R.id.tvBindToWX) != null).count());
            View popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
            // The popup shows the WeChat nickname that the server returns for that code.
            assertEquals("Ming (WeChat)", ((TextView) popup.findViewById(R.id.tvWXName)).getText().toString());
            tap(popup.findViewById(R.id.tvBindToWX));
            // Binding writes a WeChatRelatedToUser row keyed by the OAuth cache key for the code
            // and tied to user 101.
            await(() -> table(data, "WeChatRelatedToUser").contains("\"WeChatOAuthCacheKey\":\"oauth-201\""));
            assertTrue(table(data, "WeChatRelatedToUser").contains("\"UserID\":101"));
        } finally {
            stub.stop();
        }
    }

    /**
     * The permission named on the WeChat login broadcast; only holders of it receive the
     * broadcast.
     */
    private static final String RECEIVE_PERMISSION = "fenlatro.oep.permission.RECEIVE_PERMISSION";

    private static String table(File data, String name) throws Exception {
        File file = new File(data, name + ".json");
        // Whitespace is stripped so that contains checks do not depend on the JSON's formatting; a
        // table the server never wrote reads as empty.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replaceAll("\\s", "") : "";
    }

    private static void writePng(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 40 PNG, smaller than the 48 px placeholder, so the avatar checks can tell
            // the uploaded image apart.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
