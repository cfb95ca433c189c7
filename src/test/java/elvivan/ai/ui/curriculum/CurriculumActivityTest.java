/*
 * Tests CurriculumActivity and provides helpers that other tests reuse. open builds the screen for
 * a book and waits for both lists. show steers to a chapter and module through the picker popup.
 * row and data read laid-out rows and adapter lists. show detects arrival by reference: it
 * snapshots the current adapter list and waits for a different list object whose first item
 * carries the expected chapter and module numbers.
 */
package elvivan.ai.ui.curriculum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import elvivan.ai.model.Mp20ReadItemV2ModelItemModel;
import elvivan.ai.ui.curriculum.task.DownLoadDataActivity;
import elvivan.ai.utils.IntentParmsUtils;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.Backend;

/** A course's chapters and modules, resuming at the first unfinished module. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = CurriculumActivityTest.SCREEN)
public class CurriculumActivityTest {
    /** A screen tall enough to show the whole item grid and module list at once. */
    public static final String SCREEN = "w480dp-h4000dp";

    /**
     * Torn down in close through pause and stop, so the activity runs its full shutdown.
     */
    private ActivityController<CurriculumActivity> controller;

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Opens a course as the home list's tile does and waits until the resumed module's item grid has arrived. */
    public static ActivityController<CurriculumActivity> open(String bookNo) throws Exception {
        // The book number goes under the key that IntentParmsUtils exposes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurriculumActivity.class)
                .putExtra(IntentParmsUtils.INSTANCE.getBOOKNO_KEY(), bookNo);
        ActivityController<CurriculumActivity> c = Robolectric.buildActivity(CurriculumActivity.class, intent).setup();
        RecyclerView modules = c.get().findViewById(R.id.course_list), items = c.get().findViewById(R.id.book_list);
        // Both lists fill asynchronously; each wait ends once its adapter has at least one row.
        StandIn.waitUntil(() -> modules.getAdapter().getItemCount() > 0);
        StandIn.waitUntil(() -> items.getAdapter().getItemCount() > 0);
        return c;
    }

    /** Picks a chapter (row of the chapter picker), then a module (row of the module list), and waits for its items. */
    public static void show(CurriculumActivity a, int chapterRow, int moduleRow) throws Exception {
        RecyclerView modules = a.findViewById(R.id.course_list), items = a.findViewById(R.id.book_list);
        // Snapshots the current lists; the waits below compare by reference, so only a newly set
        // list counts as arrival.
        List<?> shownModules = data(modules), shownItems = data(items);
        a.findViewById(R.id.btn_charpt).performClick();
        // The chapter picker is a PopupWindow, which Robolectric records as the application's
        // latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView chapters = popup.getContentView().findViewById(R.id.ppop_List);
        // Numbers are taken as row + 1, e.g. show(a, 1, 0) waits for chapter "2", module "1"; this
        // relies on the backend numbering chapters and modules from 1 in list order.
        String chapterNo = String.valueOf(chapterRow + 1);
        row(chapters, chapterRow).performClick();
        StandIn.waitUntil(() -> data(modules) != shownModules); // the chapter's modules have arrived
        StandIn.waitUntil(() -> shows(items, shownItems, chapterNo, "1")); // and the items of its first, selected one
        // The first module's list becomes the new baseline, so the wait after the module tap needs
        // yet another list.
        List<?> firstItems = data(items);
        row(modules, moduleRow).performClick();
        String moduleNo = String.valueOf(moduleRow + 1);
        StandIn.waitUntil(() -> shows(items, firstItems, chapterNo, moduleNo));
    }

    /** Whether the grid shows a newly arrived list (not the one before) of the chapter's module. */
    private static boolean shows(RecyclerView items, List<?> before, String chapterNo, String moduleNo) {
        List<?> shown = data(items);
        // An empty list, or one whose first item belongs to another chapter or module, keeps the
        // wait going; the cast fails if the adapter holds another model type.
        Mp20ReadItemV2ModelItemModel first = shown.isEmpty() ? null : (Mp20ReadItemV2ModelItemModel) shown.get(0);
        return shown != before && first != null && chapterNo.equals(first.getChapterNo()) && moduleNo.equals(first.getModuleNo());
    }

    static List<?> data(RecyclerView rv) {
        // The adapter is assumed to be a BaseQuickAdapter; anything else throws
        // ClassCastException.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The row at position i, as laid out on the screen. */
    public static View row(RecyclerView rv, int i) {
        // Idles the main looper so that pending layout has run. getChildAt indexes laid-out
        // children, so i matches the adapter position only while every row fits, which the tall
        // SCREEN ensures.
        shadowOf(Looper.getMainLooper()).idle();
        return rv.getChildAt(i);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** What the stand-in answers the seed user for this endpoint now. */
    private static JsonObject ask(String token, String endpoint, String query) throws Exception {
        // Uses the same base address and token scheme as the app, decoding the UTF-8 body with
        // Backend.GSON.
        try (InputStream in = new URL(System.getProperty("elvivan.server") + "api/" + endpoint + "?token=" + token + "&" + query).openStream()) {
            return Backend.GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    @Test
    public void browsesChaptersAndModulesFromTheFirstUnfinished() throws Exception {
        String token = StandIn.loggedIn().getToken();
        Backend b = StandIn.backend();
        controller = open("1001");
        CurriculumActivity a = controller.get();
        TextView chapter = a.findViewById(R.id.btn_charpt);
        RecyclerView modules = a.findViewById(R.id.course_list), items = a.findViewById(R.id.book_list);
        assertEquals("Little Bear's Day", text(a.contentView, R.id.tv_bookSampName));
        assertEquals(View.VISIBLE, a.findViewById(R.id.downLoad_flag).getVisibility());

        // The course opens at the chapter to study next, on its first module not yet finished.
        JsonObject course = ask(token, "Book/Mp20ReadChapterV2", "bookNo=1001&chapterNo=-1");
        JsonObject firstChapter = course.getAsJsonArray("item").get(0).getAsJsonObject();
        // A need_study_chapterNo of "-1" means the screen must open at the first chapter;
        // otherwise it opens at the chapter that value names.
        boolean allDone = "-1".equals(course.get("need_study_chapterNo").getAsString());
        String chapterNo = allDone ? firstChapter.get("chapterNo").getAsString() : course.get("need_study_chapterNo").getAsString();
        assertEquals(allDone ? firstChapter.get("chapterName").getAsString() : course.get("need_study_chapterName").getAsString(), chapter.getText().toString());
        JsonArray shown = ask(token, "Book/Mp20ReadModuleV2", "bookNo=1001&chapterNo=" + chapterNo).getAsJsonArray("item");
        // Skips modules whose overFlag is 1: flags [1,1,0,1] give open 2, while flags [1,1] leave
        // open equal to the size, so index 0 is used.
        int open = 0;
        while (open < shown.size() && shown.get(open).getAsJsonObject().get("overFlag").getAsInt() == 1) open++;
        String moduleNo = shown.get(open < shown.size() ? open : 0).getAsJsonObject().get("moduleNo").getAsString();
        // The last item request shows which chapter and module the screen actually loaded.
        Backend.Call loaded = b.last("Book/Mp20ReadItemV2");
        assertEquals(chapterNo + "/" + moduleNo, loaded.get("chapterNo") + "/" + loaded.get("moduleNo"));

        // Unit 1 from the chapter picker (which offers the materials chapter too), then its second module.
        show(a, 0, 1);
        assertEquals("Unit 1 Good Morning", chapter.getText().toString());
        // Unit 1 has four modules; row 1 is Homework, and its first item must be Word Check.
        assertEquals(4, modules.getAdapter().getItemCount());
        assertEquals("Homework", text(row(modules, 1), R.id.moduleName));
        assertEquals("Word Check", text(row(items, 0), R.id.moduleName));
        a.findViewById(R.id.btn_charpt).performClick();
        assertEquals(4, data(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ppop_List)).size());

        show(a, 1, 0);
        assertEquals("Unit 2 At School", chapter.getText().toString());
        assertEquals("School Song", text(row(items, 0), R.id.moduleName));

        // The materials button opens the download list with the book and the chosen chapter and module.
        a.findViewById(R.id.downLoad_flag).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DownLoadDataActivity.class.getName(), next.getComponent().getClassName());
        // After show(a, 1, 0), the download list must receive chapter 2, module 1 of book 1001.
        assertEquals("1001/2/1", next.getStringExtra("bookNo") + "/" + next.getStringExtra("chapterNo") + "/" + next.getStringExtra("moduleNo"));
    }
}
