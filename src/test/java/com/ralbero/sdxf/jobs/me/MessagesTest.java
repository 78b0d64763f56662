package com.ralbero.sdxf.jobs.me;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.StubServerRule;
import com.ralbero.sdxf.jobs.Jobs;
import com.ralbero.sdxf.main.personalCenter.MessageActivity;
import com.ralbero.sdxf.main.personalCenter.MessageDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38: messages and message detail; reading a message clears its unread dot. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private static RecyclerView messages(MessageActivity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        StubServerRule.await(() -> list.getAdapter().getItemCount() == 7 + 1);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void openingAMessageShowsItAndMarksItRead() throws Exception {
        Jobs.member();
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = messages(screen);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Jobs.texts(first), Jobs.texts(first).startsWith("通知公告|关于缴纳第三季度党费的通知|"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.vUnread).getVisibility());

        first.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        TextView content = detail.findViewById(R.id.tv_content);
        StubServerRule.await(() -> content.length() > 0);
        assertEquals("请于7月15日前缴纳第三季度党费。", content.getText().toString());

        RecyclerView again = messages(Robolectric.buildActivity(MessageActivity.class).setup().get());
        assertEquals(View.GONE, again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vUnread).getVisibility());
    }
}
