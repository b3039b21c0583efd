package indexer;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.huawei.uikit.hwalphaindexerlistview.widget.HwAlphaIndexerListView;

/**
 * Joins a list to its letter index: while index scrolling is on, touching a letter of the index
 * moves the list to the first row of that letter's section.
 */
public class ListScrollHelper {
    private final ListView listView;

    private final HwAlphaIndexerListView indexerView;

    public ListScrollHelper(ListView listView, HwAlphaIndexerListView indexerView) {
        this.listView = listView;
        this.indexerView = indexerView;
    }

    /**
     * Lets the index move the list.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void enableIndexScroll() {
        if (indexerView != null) {
            indexerView.setOnTouchListener((view, event) -> onIndexTouched(event));
        }
    }

    /**
     * Stops the index from moving the list.
     */
    public void disableIndexScroll() {
        if (indexerView != null) {
            indexerView.setOnTouchListener(null);
        }
    }

    private boolean onIndexTouched(MotionEvent event) {
        String[] letters = indexerView.getIndexer();
        if (letters.length == 0 || indexerView.getHeight() == 0 || listView == null) {
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
            return true;
        }
        int index = (int) (event.getY() * letters.length / indexerView.getHeight());
        index = Math.max(0, Math.min(letters.length - 1, index));
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof SectionIndexer) {
            SectionIndexer indexer = (SectionIndexer) adapter;
            Object[] sections = indexer.getSections();
            for (int i = 0; i < sections.length; i++) {
                if (letters[index].equals(String.valueOf(sections[i]))) {
                    listView.setSelection(indexer.getPositionForSection(i) + listView.getHeaderViewsCount());
                    break;
                }
            }
        }
        return true;
    }
}
