/*
 * Checks the video jobs (recording or composing a clip and publishing it) and the map's
 * nearby-place list and keyword searches, against the dev server. The fake gallery rows,
 * Constants.ALIYUN_BEAN and the location manager are static, so they are reset before each test,
 * and the gallery rows are cleared again after it. record() taps 录制, lets whole seconds of fake
 * time pass and taps 暂停. publishScreen() registers a first frame for the clip's path before
 * starting the screen, then waits for the labels and the OSS uploader. mapAt() fixes the device
 * location before MapActivity starts and waits for the map to centre there, and server-side
 * effects are read straight from DevServer.store().
 */
package com.alranor.alranor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alranor.alranor.adapter.MapPoiAdapter;
import com.alranor.alranor.aliyun.utils.AliyunOssUtils;
import com.alranor.alranor.ui.MainActivity;
import com.alranor.alranor.ui.MapActivity;
import com.alranor.alranor.ui.MediaChooserActivity;
import com.alranor.alranor.ui.PublishVideoActivity;
import com.alranor.alranor.ui.RecorderActivity;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.MediaStorageManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import devserver.DevServer;
import devserver.Util;

import static com.alranor.alranor.DynamicJobsTest.clickItem;
import static com.alranor.alranor.Gallery.FakeMediaStore.ROWS;
import static com.alranor.alranor.Screens.api;
import static com.alranor.alranor.Screens.clickText;
import static com.alranor.alranor.Screens.fail;
import static com.alranor.alranor.Screens.idle;
import static com.alranor.alranor.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 91 and 92: record or compose a short video and publish it; the map and the places around it. */
public class VideoMapJobsTest extends AppTest {

    @Before
    public void freshDevices() {
        // The chooser grid lists these rows, so leftovers would break the count of three that the
        // compose test waits for.
        ROWS.clear();
        // This field is static, so without the reset a value from an earlier test would stay.
        Constants.ALIYUN_BEAN = null;
        ProfileJobsTest.newLocationManager();
    }

    @After
    public void forgetMedia() {
        ROWS.clear();
    }

    @Test
    public void job91_recordAndPublishVideo() {
        logIn("13800000001");
        RecorderActivity rec = start(RecorderActivity.class, new Intent());
        // Records through twelve one-second idles, then pauses.
        record(rec, 12);
        clickText(rec.getWindow().getDecorView(), "完成");
        Intent intent = started(rec, "PublishVideoActivity");
        // The compose toast must be the latest toast once PublishVideoActivity has been started.
        assertEquals(rec.getString(R.string.composeSuccess), ShadowToast.getTextOfLatestToast());
        String path = intent.getStringExtra(PublishVideoActivity.PATH);
        // Twelve seconds recorded give at least 12000 ms; the extra idle after pausing may add a
        // little more.
        assertTrue(intent.getIntExtra(PublishVideoActivity.DURATION, 0) >= 12000);
        // The file is read before publishing, to compare with what the server ends up holding.
        byte[] video = read(path);
        PublishVideoActivity pub = publishScreen(intent);
        ((EditText) pub.findViewById(R.id.et_title_apv)).setText("西湖夜景");
        ((EditText) pub.findViewById(R.id.et_desc_apv)).setText("断桥边的灯光");
        // Picks the label tab by its text; without a label the publish is refused, as
        // publishFormChecks shows.
        clickText(pub.findViewById(R.id.tl_apv), "美食");
        pub.findViewById(R.id.btn_apv).performClick();
        // Polls the server's videos table until the save has arrived.
        waitUntil("the video published", () -> !DevServer.store().table("videos").isEmpty());
        JsonObject v = DevServer.store().table("videos").get(0);
        assertEquals(2, Util.i(v, "videoTypeId"));
        // Member 1 is the account of 13800000001, which logged in above.
        assertEquals(1, Util.i(v, "memberId"));
        assertEquals("西湖夜景", Util.str(v, "title"));
        assertEquals("断桥边的灯光", Util.str(v, "content"));
        // The object stored under the video's vodVideoId must have the same content as the local
        // file.
        assertEquals(new String(video, StandardCharsets.UTF_8),
                new String(DevServer.store().objects.get(Util.str(v, "vodVideoId")), StandardCharsets.UTF_8));
        // After a successful save the screen goes on to MainActivity and shows the publishSuccess
        // toast.
        started(pub, "MainActivity");
        assertEquals(pub.getString(R.string.publishSuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordingUnderTheMinimumIsNotFinished() {
        // No log-in is needed to reach the recorder's length check.
        RecorderActivity rec = start(RecorderActivity.class, new Intent());
        record(rec, 5);
        clickText(rec.getWindow().getDecorView(), "完成");
        // Half a second of fake time lets the toast be shown before it is read.
        idle(500);
        assertEquals(rec.getString(R.string.lessThan5s), ShadowToast.getTextOfLatestToast());
        // A null here means no activity was started, so the short clip goes nowhere.
        assertNull(next(rec));
    }

    @Test
    public void job91_composeChosenMedia() throws IOException {
        int[] seconds = {8, 50, 15};
        for (int s : seconds) {
            // The last byte is the duration in seconds, so the three files' contents differ.
            Gallery.add(true, "mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', (byte) s});
            // The row just added gets its duration in milliseconds; for example, 50 s is stored as
            // 50000.
            ROWS.get(ROWS.size() - 1).put("duration", s * 1000);
        }
        RecorderActivity rec = start(RecorderActivity.class, new Intent());
        clickText(rec.getWindow().getDecorView(), "本地");
        // Tapping 本地 sends an intent for the chooser, which is started here from that intent.
        MediaChooserActivity ch = start(MediaChooserActivity.class, next(rec));
        RecyclerView grid = ch.findViewById(R.id.rv_all_amc);
        waitUntil("the videos", () -> grid.getAdapter().getItemCount() == 3);
        View next = ch.findViewById(R.id.btn_next_amc);
        // Grid items are found by their duration text, as parseTime formats it.
        clickItem(grid, MediaStorageManager.parseTime(8));
        // With only the 8 s clip chosen, next is refused with the lessThan5s message.
        next.performClick();
        assertEquals(ch.getString(R.string.lessThan5s), ShadowToast.getTextOfLatestToast());
        // 8 s plus 50 s makes 58 s, which is still accepted. Adding the 15 s clip would make 73 s,
        // so it is refused with moreThan60s and the chosen list stays at two.
        clickItem(grid, MediaStorageManager.parseTime(50));
        clickItem(grid, MediaStorageManager.parseTime(15));
        assertEquals(ch.getString(R.string.moreThan60s), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((RecyclerView) ch.findViewById(R.id.rv_choose_amc)).getAdapter().getItemCount());
        assertTrue(((TextView) ch.findViewById(R.id.tv_time_amc)).getText().toString().endsWith(MediaStorageManager.parseTime(58)));
        // A second of fake time passes before the same button is tapped again.
        idle(1000);
        next.performClick();
        Intent intent = started(ch, "PublishVideoActivity");
        // The duration passed on is the sum of the two chosen clips: 8000 + 50000 ms.
        assertEquals(58000, intent.getIntExtra(PublishVideoActivity.DURATION, 0));
        assertTrue(new File(intent.getStringExtra(PublishVideoActivity.PATH)).length() > 0);
    }

    @Test
    public void publishFormChecks() {
        logIn("13800000001");
        // Without a PATH extra the screen toasts composePathError and finishes at once.
        PublishVideoActivity empty = start(PublishVideoActivity.class, new Intent());
        assertTrue(empty.isFinishing());
        assertTrue(ShadowToast.showedToast(empty.getString(R.string.composePathError)));
        // The file at this path need not exist, because publishScreen registers a frame for it.
        PublishVideoActivity pub = publishScreen(new Intent().putExtra(PublishVideoActivity.PATH, "/sdcard/AlraNor/Viedo/1-compose.mp4"));
        // With no description, the first tap is refused with inputContent.
        pub.findViewById(R.id.btn_apv).performClick();
        assertEquals(pub.getString(R.string.inputContent), ShadowToast.getTextOfLatestToast());
        ((EditText) pub.findViewById(R.id.et_desc_apv)).setText("没有标签");
        // Fake time passes before the second tap, which now fails on the missing label.
        idle(1000);
        pub.findViewById(R.id.btn_apv).performClick();
        assertEquals(pub.getString(R.string.selectLabelStr), ShadowToast.getTextOfLatestToast());
        // Neither refused tap may have reached the server.
        assertTrue(DevServer.store().table("videos").isEmpty());
    }

    @Test
    public void videoServerRules() throws Exception {
        // logIn returns each member's token, which the direct API calls below use.
        String alice = logIn("13800000001"), bob = logIn("13800000002");
        // Registering an upload is refused while the storage holds no object under that key.
        assertEquals("视频尚未上传完成", fail(api(alice, "POST", "/video/video_upload/upload", "vodVideoId=video/none.mp4", null)));
        DevServer.store().objects.put("video/a.mp4", new byte[]{1});
        // Once the object exists, the upload is registered and its id comes back in data.
        int id = api(alice, "POST", "/video/video_upload/upload", "vodVideoId=video/a.mp4", null).get("data").getAsInt();
        // A second member cannot register the same object.
        assertEquals("视频不存在", fail(api(bob, "POST", "/video/video_upload/upload", "vodVideoId=video/a.mp4", null)));
        // videoTypeId 9 is refused with the label message.
        assertEquals("请选择标签", fail(api(alice, "POST", "/video/video/save", null, "{\"content\":\"x\",\"videoTypeId\":9,\"videoUploadId\":" + id + "}")));
        // Only the member who registered the upload may save a video from it.
        assertEquals("视频不存在", fail(api(bob, "POST", "/video/video/save", null, "{\"content\":\"x\",\"videoTypeId\":1,\"videoUploadId\":" + id + "}")));
        assertEquals(0, api(alice, "POST", "/video/video/save", null, "{\"content\":\"x\",\"videoTypeId\":1,\"videoUploadId\":" + id + "}").get("code").getAsInt());
        // Saving the same upload a second time is refused.
        assertEquals("该视频已发布", fail(api(alice, "POST", "/video/video/save", null, "{\"content\":\"x\",\"videoTypeId\":1,\"videoUploadId\":" + id + "}")));
    }

    @Test
    public void job92_mapListsNearbyPlaces() {
        MapActivity map = mapAt(30.2592, 120.13);
        BaiduMap m = ((MapView) map.findViewById(R.id.map_am)).getMap();
        // The map opens at zoom 19, with its location data on the fix.
        assertEquals(19, m.getMapStatus().zoom, 0);
        assertEquals(30.2592, m.getLocationData().latitude, 1e-9);
        // The places within 1 km of the fix, nearest first.
        waitUntil("the places around the fix", () -> places(map).equals(Arrays.asList("玉泉观鱼", "杭州植物园", "浙江大学玉泉校区")));
        // Tapping a place centres the map on it and lists the places again around that point, with
        // the tapped one first.
        clickItem(map.findViewById(R.id.rv_am), "杭州植物园");
        assertEquals(30.2569, m.getMapStatus().target.latitude, 1e-9);
        waitUntil("the places around the tapped one", () -> places(map).equals(Arrays.asList("杭州植物园", "玉泉观鱼", "浙江大学玉泉校区")));
    }

    @Test
    public void job92_searchPlacesByKeyword() throws ReflectiveOperationException {
        MapActivity map = mapAt(30.26, 120.129);
        waitUntil("the places around the fix", () -> places(map).size() == 3);
        // The screen's searches, which no control calls: within 100 m by keyword, and in a city by keyword.
        Method nearby = MapActivity.class.getDeclaredMethod("searchNearby", LatLng.class, String.class);
        Method inCity = MapActivity.class.getDeclaredMethod("searchInCity", String.class, String.class);
        // getDeclaredMethod reaches the private methods, and setAccessible lets them be invoked.
        nearby.setAccessible(true);
        inCity.setAccessible(true);
        // Searches near the map's current centre.
        nearby.invoke(map, ((MapView) map.findViewById(R.id.map_am)).getMap().getMapStatus().target, "植物园");
        waitUntil("the one place within 100 m", () -> places(map).equals(Arrays.asList("玉泉观鱼")));
        inCity.invoke(map, "杭州市", "北山街");
        waitUntil("the places by keyword", () -> places(map).equals(Arrays.asList("曲院风荷", "岳王庙", "断桥残雪")));
        // The same keyword in another city finds nothing, so the list empties.
        inCity.invoke(map, "北京", "北山街");
        waitUntil("no place", () -> places(map).isEmpty());
    }

    /** Starts the map with the device at the given point, and waits for the map to centre on it. */
    private static MapActivity mapAt(double lat, double lng) {
        // The fix is set before the activity starts, so the first location it gets is this point.
        ProfileJobsTest.fixAt(lat, lng);
        MapActivity map = start(MapActivity.class, new Intent());
        BaiduMap m = ((MapView) map.findViewById(R.id.map_am)).getMap();
        // Exact equality holds because the map is centred on the very doubles passed in.
        waitUntil("the map on the fix", () -> m.getMapStatus().target.latitude == lat && m.getMapStatus().target.longitude == lng);
        return map;
    }

    /** The place names in the map's list, top down. */
    private static List<String> places(MapActivity map) {
        // Casts to the app's adapter to read its items; each item is a PoiInfo, and its name is
        // collected.
        MapPoiAdapter list = (MapPoiAdapter) ((RecyclerView) map.findViewById(R.id.rv_am)).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getItemCount(); i++) {
            out.add(((PoiInfo) list.getItem(i)).name);
        }
        return out;
    }

    /** Records for the given seconds in the recorder screen. */
    private static void record(RecorderActivity rec, int seconds) {
        // 录制 starts recording, and each idle(1000) below moves one second of fake time.
        clickText(rec.getWindow().getDecorView(), "录制");
        for (int n = 0; n < seconds; n++) {
            idle(1000);
        }
        clickText(rec.getWindow().getDecorView(), "暂停");
        // A short idle lets the pause take effect before the caller acts.
        idle(200);
    }

    /** Opens the publish screen for the video at the intent's path (its first frame a plain picture) and waits for the labels and upload keys. */
    private static PublishVideoActivity publishScreen(Intent intent) {
        // A plain blue 90 by 160 bitmap is registered as the frame at time 1 for the clip's path,
        // so the screen can read a first frame for it.
        Bitmap frame = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        ShadowMediaMetadataRetriever.addFrame(intent.getStringExtra(PublishVideoActivity.PATH), 1, frame);
        PublishVideoActivity pub = start(PublishVideoActivity.class, intent);
        waitUntil("the labels", () -> shows(pub, "风景") && shows(pub, "住宿"));
        // Reads the private mOssUtils field and waits until it reports itself initialised, so a
        // publish tap cannot come before the uploader is ready.
        waitUntil("the uploaders ready", () -> ((AliyunOssUtils) field(pub, "mOssUtils")).isInit());
        return pub;
    }

    private static byte[] read(String path) {
        try {
            // An IOException becomes an AssertionError, which fails the test without a throws
            // clause on the caller.
            return java.nio.file.Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
