package elvivan.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.ui.home.HomeActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import standin.Backend;

/** Customer-service chat opened from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {
    private static final String SEED = "您好，我是您的课程老师，有问题随时留言。";

    private static List<String> shown(ChartActivity chat) {
        ViewGroup list = chat.findViewById(R.id.message_detail_recycle_list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.item_msg)).getText().toString());
        }
        return texts;
    }

    private static ActivityController<ChartActivity> openChat(Intent intent) throws Exception {
        ActivityController<ChartActivity> c = Robolectric.buildActivity(ChartActivity.class, intent).setup();
        StandIn.waitUntil(() -> shown(c.get()).contains(SEED));
        return c;
    }

    @Test
    public void chatListsSendsAndRefusesEmptyMessages() throws Exception {
        StandIn.loggedIn();
        Backend b = StandIn.backend();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        StandIn.tap(home.get().findViewById(R.id.advisory_image));
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<ChartActivity> c = openChat(next);
        ChartActivity chat = c.get();
        assertEquals("客服会话", ((TextView) chat.findViewById(R.id.basetitle_tv)).getText().toString());
        int sent = b.calls.size();
        StandIn.tap(chat.findViewById(R.id.btn_message_send));
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());

        Thread.sleep(600); // the send button ignores a second tap within 500 ms
        EditText input = chat.findViewById(R.id.et_message_input);
        input.setText("When is the next class?");
        StandIn.tap(chat.findViewById(R.id.btn_message_send));
        String reply = "您好，老师已收到您的消息，会尽快回复您。";
        StandIn.waitUntil(() -> shown(chat).contains(reply));
        assertTrue(shown(chat).contains("When is the next class?"));
        assertEquals("", input.getText().toString());
        Backend.Call call = b.last("User/Mp20WechatMessage");
        assertEquals("When is the next class?", call.get("message"));
        assertEquals("13800000000", call.get("openid"));
        assertEquals(1, b.calls.subList(sent, b.calls.size()).stream().filter(x -> x.endpoint.equals("User/Mp20WechatMessage")).count());
        c.pause().stop().destroy();

        ActivityController<ChartActivity> again = openChat(next);
        assertTrue(shown(again.get()).contains("When is the next class?"));
        again.pause().stop().destroy();
        home.pause().stop().destroy();
    }
}
