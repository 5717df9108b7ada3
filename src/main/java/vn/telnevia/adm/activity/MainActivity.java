/*
 * Hosts four tab fragments in one container and swaps them with a fragment replace each time a
 * bottom navigation item is chosen. The fragments are made once with the activity and reused, so
 * the search box and sort items always act on the same StoriesFragment, even while another tab
 * shows. It also forwards the storage read permission answer to SavedMediaFragment, since that
 * result reaches the activity.
 */
package vn.telnevia.adm.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import vn.telnevia.adm.R;
import vn.telnevia.adm.fragment.ProfileFragment;
import vn.telnevia.adm.fragment.SavedMediaFragment;
import vn.telnevia.adm.fragment.SearchFragment;
import vn.telnevia.adm.fragment.StoriesFragment;

/**
 * The main screen: the Stories, Search, Saved and Profile tabs, and a toolbar whose search box and
 * sort items act on the stories list.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Each fragment is made once and re-added on every visit, so fields it keeps survive switching
     * away and back.
     */
    private final StoriesFragment storiesFragment = new StoriesFragment();
    private final SearchFragment searchFragment = new SearchFragment();
    private final SavedMediaFragment savedMediaFragment = new SavedMediaFragment();
    private final ProfileFragment profileFragment = new ProfileFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            // Any id other than search, saved and profile, nav_stories among them, shows the
            // stories tab.
            showFragment(id == R.id.nav_search ? searchFragment
                    : id == R.id.nav_saved ? savedMediaFragment
                    : id == R.id.nav_profile ? profileFragment
                    : storiesFragment);
            return true;
        });
        showFragment(storiesFragment);
    }

    private void showFragment(Fragment fragment) {
        // The transaction is not added to the back stack, so Back leaves the activity rather than
        // returning to the previous tab. commit is asynchronous, which is why the tests idle the
        // main looper before looking.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke, including the empty string when the box is cleared.
                storiesFragment.search(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.sort_alphabet) {
            storiesFragment.sortAlphabet();
        } else if (id == R.id.sort_newest) {
            storiesFragment.sortNewest();
        } else if (id == R.id.sort_oldest) {
            storiesFragment.sortOldest();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted answer to the saved tab's read request reaches it. A refusal, or an empty
        // result as when the request is cancelled, does nothing.
        if (requestCode == SavedMediaFragment.REQUEST_STORAGE_READ_ACCESS_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            savedMediaFragment.onReadAccess();
        }
    }
}
