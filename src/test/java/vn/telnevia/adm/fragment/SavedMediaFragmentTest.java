/*
 * Opens the main screen's saved tab over files made in the folder that TestSupport.layOutStorage
 * returns, then checks the image and video grids. Each grid should list only its own kind, newest
 * modification time first. An empty folder should show the empty status on both pages, and a
 * tapped item should open the viewer or player on its path through the mediaPath extra.
 */
package vn.telnevia.adm.fragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vn.telnevia.adm.TestSupport.await;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.telnevia.adm.R;
import vn.telnevia.adm.TestSupport;
import vn.telnevia.adm.activity.ImageViewerActivity;
import vn.telnevia.adm.activity.MainActivity;
import vn.telnevia.adm.activity.VideoPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class SavedMediaFragmentTest {

    private MainActivity main;

    private void openSavedTab() throws Exception {
        main = TestSupport.startMain(TestSupport.COOKIE);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_saved);
        // The saved tab's grids appear only after the tab switch is processed, so the lookup is
        // awaited before any test reads them.
        await(() -> main.findViewById(R.id.gridView) != null && main.findViewById(R.id.videoGridView) != null);
    }

    private List<String> names(int gridId) {
        GridView grid = main.findViewById(gridId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Grid items are path strings; only their file names are compared.
            names.add(new File((String) grid.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private static File saved(File folder, String name, long modified) throws Exception {
        File file = new File(folder, name);
        file.createNewFile();
        // The times are whole seconds, 1,000,000 ms to 4,000,000 ms, so a file system that keeps
        // seconds only still preserves their order.
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void tabsListTheSavedImagesAndVideosNewestFirst() throws Exception {
        File folder = TestSupport.layOutStorage();
        saved(folder, "01100000.jpg", 1_000_000L);
        saved(folder, "02100000.jpeg", 3_000_000L);
        saved(folder, "03100000.jpg", 2_000_000L);
        saved(folder, "04100000.mp4", 1_000_000L);
        saved(folder, "notes.txt", 4_000_000L);
        openSavedTab();
        // Newest first means 02100000.jpeg at 3,000,000, then 03100000.jpg at 2,000,000, then
        // 01100000.jpg; .jpeg counts as an image, and notes.txt, though newest, appears in neither
        // grid.
        assertEquals(asList("02100000.jpeg", "03100000.jpg", "01100000.jpg"), names(R.id.gridView));
        assertEquals(asList("04100000.mp4"), names(R.id.videoGridView));
        // findViewById finds only the first emptyStatus in the view tree; the empty-folder test
        // below checks each page's own.
        assertEquals(View.GONE, main.findViewById(R.id.emptyStatus).getVisibility());
    }

    @Test
    public void emptyFolderShowsTheEmptyStatusOnBothTabs() throws Exception {
        TestSupport.layOutStorage();
        openSavedTab();
        assertEquals(0, ((GridView) main.findViewById(R.id.gridView)).getAdapter().getCount());
        for (int grid : new int[]{R.id.gridView, R.id.videoGridView}) {
            // Each grid's parent is its page, and searching from the page picks that page's own
            // emptyStatus.
            View page = (View) main.findViewById(grid).getParent();
            assertEquals(View.VISIBLE, page.findViewById(R.id.emptyStatus).getVisibility());
        }
    }

    @Test
    public void tappedFileOpensTheViewerOrPlayerOnIt() throws Exception {
        File folder = TestSupport.layOutStorage();
        File image = saved(folder, "05100000.jpg", 1_000_000L);
        File video = saved(folder, "06100000.mp4", 1_000_000L);
        openSavedTab();

        ((GridView) main.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        // Each grid holds a single file, so the tap at position 0 does not depend on how the equal
        // modification times are ordered.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(image.getPath(), intent.getStringExtra("mediaPath"));

        ((GridView) main.findViewById(R.id.videoGridView)).performItemClick(null, 0, 0);
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(video.getPath(), intent.getStringExtra("mediaPath"));
    }
}
