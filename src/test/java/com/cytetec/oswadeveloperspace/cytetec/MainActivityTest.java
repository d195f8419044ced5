/*
 * Robolectric tests drive a real MainActivity. Each test clicks buttons, types into the page
 * dialog or moves the pager, then idles the main looper so posted work runs. It then checks view
 * visibility, the current pager item, toasts, the separator's layout rules and the top-left pixel
 * of shown images. The helpers share the one activity field, so their order inside a test matters:
 * each step starts from the state the previous one left.
 */
package com.cytetec.oswadeveloperspace.cytetec;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * JUnit 4 creates a new instance of the class for every test method, so each test starts from
     * a freshly created and resumed activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Opens the dialog from the given button, types the page and confirms it. */
    private Dialog goToPage(int button, String page) {
        activity.findViewById(button).performClick();
        // The click has just built and shown a new Dialog, so the latest dialog is the one this
        // call opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textApp)).setText(page);
        dialog.findViewById(R.id.btnGo).performClick();
        // Idling one second of looper time lets posted or delayed work from the Go click finish
        // before the caller asserts on it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return dialog;
    }

    /** The image of the pager's page at the given item: pages lie one pager width apart from the shown one. */
    private ImageView page(int item) {
        // Pager children sit one width apart. For example, with scrollX 2400, width 480 and
        // current item 5, item 4 is searched at 2400 + (4 - 5) * 480 = 1920.
        int left = activity.viewPager.getScrollX() + (item - activity.viewPager.getCurrentItem()) * activity.viewPager.getWidth();
        for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
            View child = activity.viewPager.getChildAt(i);
            if (child.getLeft() == left) {
                return child.findViewById(R.id.imageView);
            }
        }
        // Only pages the pager currently keeps as children can be found, so an item far from the
        // current one fails here.
        throw new AssertionError("no page at item " + item);
    }

    private void moveTo(int item) {
        activity.viewPager.setCurrentItem(item);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void assertVisibility(int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, activity.findViewById(id).getVisibility());
        }
    }

    private static int pixel(ImageView image) {
        // The cast assumes a BitmapDrawable, and images are compared by the top-left pixel only.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private int separatorRule(int verb) {
        // getRules() holds RelativeLayout.TRUE for a rule that is set and 0 for one that is
        // absent.
        return ((RelativeLayout.LayoutParams) activity.separator_first.getLayoutParams()).getRules()[verb];
    }

    @Test
    public void pagesShowTheImagesInReverseWithSeparatorHeaderAndFooter() throws IOException {
        // Page 3 lands on item 5, as the next test asserts, so items 4 to 6 are the shown page and
        // its neighbours.
        goToPage(R.id.btnGoToPage, "3");
        assertEquals(Arrays.asList(activity.getAssets().list("img")), activity.listImages);
        // Ten pages means items run from 0 to 9.
        assertEquals(10, activity.viewPager.getAdapter().getCount());
        for (int item = 4; item <= 6; item++) {
            String name = "img/" + activity.listImages.get(item);
            // Each laid-out item must show the asset at the same index in listImages.
            assertEquals(BitmapFactory.decodeStream(activity.getAssets().open(name)).getPixel(0, 0), pixel(page(item)));
        }
        // At item 5 the separator is aligned to the parent's left. Moving to item 4 flips it to
        // the right.
        assertEquals(RelativeLayout.TRUE, separatorRule(RelativeLayout.ALIGN_PARENT_LEFT));

        moveTo(4);
        assertEquals(RelativeLayout.TRUE, separatorRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertVisibility(View.VISIBLE, R.id.viewSlide);
        // Clicks on the page toggle the header and footer bars. The first shows them along with
        // save and share, the second hides them.
        page(4).performClick();
        assertVisibility(View.VISIBLE, R.id.linear, R.id.linearFooter, R.id.save_page, R.id.viewSave, R.id.share, R.id.viewShare);
        page(4).performClick();
        assertVisibility(View.GONE, R.id.linear, R.id.linearFooter);
        // A third click leaves the bars showing, so the check after moving to item 8 proves that
        // changing page hides them again.
        page(4).performClick();

        moveTo(8);
        assertVisibility(View.GONE, R.id.viewSlide, R.id.linear, R.id.linearFooter);
        // On item 8 the bars can still be toggled on, but save, share and their dividers stay
        // hidden.
        page(8).performClick();
        assertVisibility(View.VISIBLE, R.id.linear, R.id.linearFooter);
        assertVisibility(View.GONE, R.id.save_page, R.id.viewSave, R.id.share, R.id.viewShare);

        moveTo(7);
        assertVisibility(View.GONE, R.id.linear, R.id.linearFooter);

        moveTo(1);
        moveTo(0);
        // At item 0 the separator is again aligned right, as it was at item 4.
        assertEquals(RelativeLayout.TRUE, separatorRule(RelativeLayout.ALIGN_PARENT_RIGHT));
    }

    @Test
    public void goToPageFromMenuAndWhileReadingRefusesBadInputAndGoesBack() {
        assertFalse(goToPage(R.id.btnGoToPage, "3").isShowing());
        assertVisibility(View.GONE, R.id.layout_main, R.id.quit_app);
        assertVisibility(View.VISIBLE, R.id.viewPager, R.id.viewSlide);
        // Page 3 gives item 5 and page 6 gives item 2. Both pairs sum to 8, so for these inputs
        // the item is 8 minus the typed page.
        assertEquals(5, activity.viewPager.getCurrentItem());

        assertFalse(goToPage(R.id.btnGoToPageHeader, "6").isShowing());
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertVisibility(View.GONE, R.id.layout_main);

        // Empty text is refused, and so are 2 and 7, which lie just below and above the accepted
        // pages 3 and 6.
        for (String refused : new String[] {"", "2", "7"}) {
            // The count is read before each attempt, so exactly one new toast per refused input is
            // checked.
            int toasts = ShadowToast.shownToastCount();
            assertTrue(refused, goToPage(R.id.btnGoToPageHeader, refused).isShowing());
            assertEquals(refused, toasts + 1, ShadowToast.shownToastCount());
            assertEquals(activity.getString(R.string.wrong_page),
                    ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
            assertEquals(2, activity.viewPager.getCurrentItem());
        }

        activity.findViewById(R.id.btnGoToPageHeader).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The back button closes the dialog without moving the pager.
        dialog.findViewById(R.id.btnGoBack).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, activity.viewPager.getCurrentItem());
    }

    @Test
    public void indexAndOtherAppsListsShowTheirRows() {
        ListView index = activity.findViewById(R.id.listSummury);
        // The column arrays follow the order of ids below, so columns[c][r] is the text expected
        // in view ids[c] of row r.
        String[][] columns = {activity.getResources().getStringArray(R.array.number),
                activity.getResources().getStringArray(R.array.issue), activity.getResources().getStringArray(R.array.numPage)};
        int[] ids = {R.id.txtNumber, R.id.txtIssue, R.id.txtPage};
        // Only laid-out rows are children, and three are expected here.
        assertEquals(3, index.getChildCount());
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                TextView text = index.getChildAt(row).findViewById(ids[column]);
                assertEquals(columns[column][row], text.getText().toString());
            }
        }

        ListView others = activity.findViewById(R.id.listOtherApps);
        String[] names = activity.getResources().getStringArray(R.array.textApps);
        // The icons are listed in row order, matching the names in textApps.
        int[] icons = {R.drawable.hesn, R.drawable.athkar};
        assertEquals(2, others.getChildCount());
        for (int row = 0; row < 2; row++) {
            assertEquals(names[row], ((TextView) others.getChildAt(row).findViewById(R.id.textApp)).getText().toString());
            // The decoded resource's top-left pixel must equal that of the row's image view.
            int icon = BitmapFactory.decodeResource(activity.getResources(), icons[row]).getPixel(0, 0);
            assertEquals(icon, pixel(others.getChildAt(row).findViewById(R.id.img)));
        }
    }
}
