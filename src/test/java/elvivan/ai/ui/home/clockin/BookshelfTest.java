/*
 * Walks the extended-reading bookshelf flow. It goes from the GotoClockinActivity hub for book
 * 9920 to BookshelfActivity, adds a book with a picked cover on AddBookShelIfActivity, then
 * changes that cover on EditBookShlfActivity. Each screen is built from the intent the previous
 * one started, read through Robolectric's shadow, and the shelf is paused and resumed around the
 * add screen. The Screens helpers read texts, count and fetch grid rows, stage a picked file, and
 * read a field of the last request sent. Uploaded covers are compared byte for byte with the
 * source image.
 */
package elvivan.ai.ui.home.clockin;

import static elvivan.ai.ui.home.clockin.Screens.count;
import static elvivan.ai.StandIn.bytes;
import static elvivan.ai.ui.home.clockin.Screens.file;
import static elvivan.ai.ui.home.clockin.Screens.pick;
import static elvivan.ai.ui.home.clockin.Screens.row;
import static elvivan.ai.ui.home.clockin.Screens.sent;
import static elvivan.ai.ui.home.clockin.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import elvivan.ai.R;
import elvivan.ai.StandIn;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** My extended-reading bookshelf, from the extended-reading hub (book 9920). */
@RunWith(RobolectricTestRunner.class)
public class BookshelfTest {
    @Before
    public void login() throws Exception {
        StandIn.loggedIn();
    }

    @Test
    public void addABookWithItsCoverThenChangeTheCover() throws Exception {
        ActivityController<GotoClockinActivity> hub = Robolectric.buildActivity(GotoClockinActivity.class,
                new Intent().putExtra("bookNo", 9920).putExtra("buyFlag", 1)).setup();
        // book_count stays empty until the hub's data arrives; its number becomes the baseline for
        // the shelf's size.
        StandIn.waitUntil(() -> !text(hub.get().getWindow().getDecorView(), R.id.book_count).isEmpty());
        int books = Integer.parseInt(text(hub.get().getWindow().getDecorView(), R.id.book_count));
        hub.get().findViewById(R.id.my_book_ll).performClick();
        Intent toShelf = shadowOf(hub.get()).getNextStartedActivity();
        assertTrue(toShelf.getBooleanExtra("Mybookshelf", false));
        ActivityController<BookshelfActivity> shelf = Robolectric.buildActivity(BookshelfActivity.class, toShelf).setup();
        RecyclerView grid = shelf.get().findViewById(R.id.book_list_view);
        StandIn.waitUntil(() -> count(grid) == books + 1); // my books and the "+" tile

        // Position books, just past the last book, is the "+" tile: with three books, for example,
        // the tile sits at position 3.
        row(grid, books).performClick();
        // Pausing the shelf while the add screen is in front lets the later resume replay the
        // return to it.
        shelf.pause();
        ActivityController<AddBookShelIfActivity> add = Robolectric.buildActivity(AddBookShelIfActivity.class,
                shadowOf(shelf.get()).getNextStartedActivity()).setup();
        add.get().findViewById(R.id.select_img).performClick();
        // Feeds shelf-frog.png to the add screen as the picked cover.
        pick(add.get(), file("shelf-frog.png", null));
        ((EditText) add.get().findViewById(R.id.page_no)).setText("40");
        add.get().findViewById(R.id.upload_img_car).performClick();
        assertEquals("书名不能为空", ShadowToast.getTextOfLatestToast()); // no name: refused before any upload
        assertFalse(add.get().isFinishing());
        ((EditText) add.get().findViewById(R.id.book_Name_view)).setText("Where the Wild Things Are");
        add.get().findViewById(R.id.upload_img_car).performClick();
        // The add screen finishing marks the add request as done.
        StandIn.waitUntil(() -> add.get().isFinishing());
        // The fileName of the last add request names the uploaded cover; bytes fetches it back for
        // comparison with the source image.
        String cover = sent("UserExtBook/Mp20UserExtBookAdd", "fileName");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/clock/shelf-frog.png")), bytes(cover));
        add.destroy();

        shelf.resume(); // back on the shelf, which reloads: the new book comes first
        // Two more than the books counted at the start: the new book plus the "+" tile.
        StandIn.waitUntil(() -> count(grid) == books + 2);
        // Position 0 now holds the new book, and a book row opens the edit screen rather than the
        // add screen.
        row(grid, 0).performClick();
        Intent toEdit = shadowOf(shelf.get()).getNextStartedActivity();
        assertEquals(EditBookShlfActivity.class.getName(), toEdit.getComponent().getClassName());
        ActivityController<EditBookShlfActivity> edit = Robolectric.buildActivity(EditBookShlfActivity.class, toEdit).setup();
        StandIn.waitUntil(() -> "Where the Wild Things Are".equals(text(edit.get().getWindow().getDecorView(), R.id.userExtBookName)));
        // The page number typed on the add screen comes back unchanged on the edit screen.
        assertEquals("40", text(edit.get().getWindow().getDecorView(), R.id.bookPageNo));
        edit.get().findViewById(R.id.change_car).performClick();
        pick(edit.get(), file("shelf-moon.png", null));
        edit.get().findViewById(R.id.save_car).performClick();
        // The success toast is the signal that the update request has completed.
        StandIn.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String changed = sent("UserExtBook/Mp20UserExtBookUpdate", "fileName");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/clock/shelf-moon.png")), bytes(changed));
        edit.destroy();
        shelf.destroy();
        hub.destroy();
    }
}
