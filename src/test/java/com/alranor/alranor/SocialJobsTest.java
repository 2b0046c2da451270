/*
 * Robolectric tests drive the member page, follow, fan, likes-received and evaluation screens
 * against the in-process dev server and check both what the screens show and the server's rows.
 * Each test seeds rows with insert, logs a member in by mobile, starts the screen and waits for
 * the server's answer to render. Taps that change state end in the confirm dialog, then the
 * follows helper counts the matching rows to prove the server changed. The helpers at the end read
 * the shared list id rv_vsr, so the attention, fan and praise screens are all checked the same
 * way.
 */
package com.alranor.alranor;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alranor.alranor.fragment.MemberDynamicFragment;
import com.alranor.alranor.fragment.MemberEvaluationFragment;
import com.alranor.alranor.ui.AttentionListActivity;
import com.alranor.alranor.ui.DynamicDetailActivity;
import com.alranor.alranor.ui.FansListActivity;
import com.alranor.alranor.ui.MainActivity;
import com.alranor.alranor.ui.MemberInfoActivity;
import com.alranor.alranor.ui.PraiseListActivity;
import com.alranor.alranor.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import devserver.Util;

import static com.alranor.alranor.DynamicJobsTest.detail;
import static com.alranor.alranor.DynamicJobsTest.fragment;
import static com.alranor.alranor.Screens.click;
import static com.alranor.alranor.Screens.confirm;
import static com.alranor.alranor.Screens.insert;
import static com.alranor.alranor.Screens.rows;
import static com.alranor.alranor.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 77 to 82: member pages, follows, fans, likes received and evaluations. */
public class SocialJobsTest extends AppTest {

    @Test
    public void job77_viewAnotherMembersProfile() {
        // Member 1 is logged in here, as the follows(1, …) counts in the other tests show, and the
        // detail of dynamic 2 is opened.
        logIn("13800000001");
        DynamicDetailActivity d = detail(2);
        waitUntil("bob's dynamic", () -> shows(d, "知味观"));
        // Tapping the avatar only queues an intent; next takes it and start then runs
        // MemberInfoActivity with it by hand.
        d.findViewById(R.id.iv_img_add).performClick();
        Intent page = next(d);
        assertEquals(2, page.getExtras().getInt(MemberInfoActivity.ID));
        MemberInfoActivity m = start(MemberInfoActivity.class, page);
        waitUntil("bob's profile", () -> shows(m, "老王") && shows(m, "bob") && shows(m, "动态 1"));
        assertEquals(m.getString(R.string.attention), text(m, R.id.tv_attentione_ami));
        Fragment dynamics = fragment(m.getSupportFragmentManager().getFragments(), MemberDynamicFragment.class::isInstance);
        waitUntil("bob's dynamics", () -> dynamics.getView() != null && texts(dynamics.getView()).contains("知味观的小笼包和片儿川，排队半小时也值得。"));
        // Only the other member's own dynamics may be listed, so this text must be missing.
        assertFalse(texts(dynamics.getView()).toString().contains("西湖一日游"));
    }

    @Test
    public void job78_followAndUnfollowAMember() {
        logIn("13800000001");
        MemberInfoActivity m = member(2);
        // The first tap goes straight through, but the second tap below uses click, which idles
        // 600 ms so the app's 500 ms fast-click guard does not swallow it.
        m.findViewById(R.id.tv_attentione_ami).performClick();
        confirm(m);
        waitUntil("followed", () -> m.getString(R.string.attentioned).equals(text(m, R.id.tv_attentione_ami)));
        assertEquals(1, follows(1, 2));
        // The fan count on member 2's page follows the change: 0 before, 1 after following, and
        // back to 0 after unfollowing.
        assertEquals("1", text(m, R.id.tv_fans_ami));
        click(m.findViewById(R.id.tv_attentione_ami));
        confirm(m);
        waitUntil("unfollowed", () -> m.getString(R.string.attention).equals(text(m, R.id.tv_attentione_ami)));
        assertEquals(0, follows(1, 2));
        assertEquals("0", text(m, R.id.tv_fans_ami));
    }

    @Test
    public void followOnceAndNeverOneself() {
        logIn("13800000001");
        // Member 1 opens his own page, so the server refuses the follow with a toast and writes no
        // row.
        MemberInfoActivity self = member(1);
        self.findViewById(R.id.tv_attentione_ami).performClick();
        confirm(self);
        waitUntil("the refusal", () -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
        MemberInfoActivity bob = member(2);
        insert("follows", Util.obj("memberId", 1, "focusId", 2)); // followed meanwhile elsewhere
        // The row was inserted after bob's page loaded, so the page still offers to follow, and
        // only the server can catch the duplicate.
        click(bob.findViewById(R.id.tv_attentione_ami));
        confirm(bob);
        waitUntil("the refusal", () -> "已经关注过了".equals(ShadowToast.getTextOfLatestToast()));
        // A count of exactly 1 shows the refused tap added no second row.
        assertEquals(1, follows(1, 2));
        assertEquals(0, follows(1, 1));
    }

    @Test
    public void job79_seeWhoIFollowAndUnfollow() {
        // Three follows are seeded, but only the two with memberId 1 belong on member 1's list;
        // the third checks that other members' follows are filtered out.
        insert("follows", Util.obj("memberId", 1, "focusId", 2));
        insert("follows", Util.obj("memberId", 1, "focusId", 3));
        insert("follows", Util.obj("memberId", 2, "focusId", 3));
        logIn("13800000001");
        AttentionListActivity list = start(AttentionListActivity.class, new Intent());
        waitUntil("the members I follow", () -> shows(list, "老王") && shows(list, "Carol"));
        assertEquals(Arrays.asList("Carol", "老王"), names(list));
        row(list, "老王").findViewById(R.id.tv_btn_afl).performClick();
        confirm(list);
        // names counts the rows the RecyclerView holds, so waiting for size 1 means the unfollowed
        // row has been removed.
        waitUntil("one follow left", () -> names(list).size() == 1);
        assertEquals(0, follows(1, 2));
        assertEquals(1, follows(1, 3));
    }

    @Test
    public void job80_seeMyFansAndFollowBack() {
        // Member 2 follows member 1 but not the other way round, so the fan row offers to follow
        // back.
        insert("follows", Util.obj("memberId", 2, "focusId", 1));
        logIn("13800000001");
        FansListActivity list = start(FansListActivity.class, new Intent());
        waitUntil("my fan", () -> shows(list, "老王"));
        assertEquals(Arrays.asList("老王"), names(list));
        assertTrue(shows(list, list.getString(R.string.attentionMsg)));
        assertEquals(list.getString(R.string.attention), ((TextView) row(list, "老王").findViewById(R.id.tv_btn_afl)).getText().toString());
        row(list, "老王").findViewById(R.id.tv_btn_afl).performClick();
        confirm(list);
        waitUntil("followed back", () -> shows(list, list.getString(R.string.attentioned)));
        assertEquals(1, follows(1, 2));
        assertEquals(list.getString(R.string.attentionSuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job81_seeLikesIReceived() {
        // Only the like on dynamic 1 is counted for member 1; the like on dynamic 2 is left out,
        // so a single name comes back.
        insert("likes", Util.obj("memberId", 2, "type", "dynamic", "targetId", 1));
        insert("likes", Util.obj("memberId", 3, "type", "dynamic", "targetId", 2)); // on bob's dynamic
        logIn("13800000001");
        PraiseListActivity list = start(PraiseListActivity.class, new Intent());
        waitUntil("the like", () -> shows(list, "老王"));
        assertEquals(Arrays.asList("老王"), names(list));
    }

    @Test
    public void job82_readMyEvaluations() {
        // Member 1 gets three evaluations, two favorable and one of those with an image; the
        // fourth belongs to member 2 and must never show.
        insert("evaluations", Util.obj("memberId", 1, "evaluatorId", 2, "orderId", 0, "content", "房间很棒，卖家靠谱",
                "isFavorable", true, "images", Arrays.asList("https://alranor.oss.dev-app.example/seed/ev1.png")));
        insert("evaluations", Util.obj("memberId", 1, "evaluatorId", 3, "orderId", 0, "content", "发货有点慢",
                "isFavorable", false, "images", Arrays.asList()));
        insert("evaluations", Util.obj("memberId", 1, "evaluatorId", 3, "orderId", 0, "content", "第二次买了，好评",
                "isFavorable", true, "images", Arrays.asList()));
        insert("evaluations", Util.obj("memberId", 2, "evaluatorId", 1, "orderId", 0, "content", "别人的评价",
                "isFavorable", true, "images", Arrays.asList()));
        logIn("13800000001");
        MainActivity main = StartTest.launch();
        // The tab click is repeated inside the wait until the profile, with member 1's name, has
        // rendered.
        waitUntil("my profile", () -> {
            StartTest.clickTab(main, 4);
            return Constants.MEMBER != null && shows(main, "小艾");
        });
        main.findViewById(R.id.iv_evaluation_fu).performClick();
        Intent page = next(main);
        // The profile button opens MemberInfoActivity with ID -1 rather than member 1's id, and
        // SELECT 3.
        assertEquals(-1, page.getExtras().getInt(MemberInfoActivity.ID));
        assertEquals(3, page.getExtras().getInt(MemberInfoActivity.SELECT));
        MemberInfoActivity m = start(MemberInfoActivity.class, page);
        Fragment ev = fragment(m.getSupportFragmentManager().getFragments(), MemberEvaluationFragment.class::isInstance);
        waitUntil("all my evaluations", () -> ev.getView() != null && texts(ev.getView()).contains("房间很棒，卖家靠谱")
                && texts(ev.getView()).contains("发货有点慢") && texts(ev.getView()).contains("第二次买了，好评"));
        assertFalse(texts(ev.getView()).contains("别人的评价"));
        // The good filter drops the unfavorable one: three evaluations become two.
        ev.getView().findViewById(R.id.tv_good_fme).performClick();
        waitUntil("the good ones", () -> !texts(ev.getView()).contains("发货有点慢"));
        assertTrue(texts(ev.getView()).contains("房间很棒，卖家靠谱") && texts(ev.getView()).contains("第二次买了，好评"));
        // The image filter leaves one, since only one seeded evaluation has an image URL.
        ev.getView().findViewById(R.id.tv_image_fme).performClick();
        waitUntil("the ones with images", () -> !texts(ev.getView()).contains("第二次买了，好评"));
        assertTrue(texts(ev.getView()).contains("房间很棒，卖家靠谱"));
    }

    // ---- helpers ----

    static MemberInfoActivity member(int id) {
        // The follow button becomes visible only once the page has loaded, so callers can tap it
        // right after this returns.
        MemberInfoActivity m = start(MemberInfoActivity.class, new Intent().putExtra(MemberInfoActivity.ID, id));
        waitUntil("the profile", () -> m.findViewById(R.id.tv_attentione_ami).getVisibility() == android.view.View.VISIBLE);
        return m;
    }

    /** The row of the list that shows this text. */
    static android.view.View row(android.app.Activity a, String text) {
        // With a whole-text match the found TextView is climbed to its RecyclerView child; null
        // comes back if no row shows the text.
        return Screens.itemOf(a.findViewById(R.id.rv_vsr), text, true);
    }

    /** The names the rows of the list show, in order. */
    static java.util.List<String> names(android.app.Activity a) {
        java.util.List<String> out = new java.util.ArrayList<>();
        android.support.v7.widget.RecyclerView rv = a.findViewById(R.id.rv_vsr);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Praise rows keep the name in tv_name_apl and the follow and fan rows in tv_name_afl,
            // so the adapter type picks the id. Only rows laid out as children are read.
            android.view.View name = rv.getChildAt(i).findViewById(rv.getAdapter() instanceof com.alranor.alranor.adapter.PraiseListAdapter ? R.id.tv_name_apl : R.id.tv_name_afl);
            out.add(((TextView) name).getText().toString());
        }
        return out;
    }

    static int follows(int memberId, int focusId) {
        // Duplicates are counted too, so a result of 1 also proves that no second follow was
        // written.
        return rows("follows", f -> Util.i(f, "memberId") == memberId && Util.i(f, "focusId") == focusId).size();
    }
}
