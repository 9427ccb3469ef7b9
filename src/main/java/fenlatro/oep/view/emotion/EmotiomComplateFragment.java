/*
 * One page of the emotion keyboard. onCreate reads the emotion set type from the arguments, and
 * onCreateView builds a GridView of that set's images with a trailing delete cell. Item clicks
 * either write a key into the attached EditText or delete before its cursor. The key list is built
 * once per view and shared by the adapter and the click listener, so grid position i is
 * keys.get(i) and position keys.size() is the delete cell.
 */
package fenlatro.oep.view.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import fenlatro.oep.utils.EmotionUtils;
import fenlatro.oep.utils.SpanStringUtils;

/**
 * Emotion panel page: a grid of one emotion set with a delete key in the last cell. A picked
 * emotion is written into the attached EditText at the cursor as its key, e.g. "[微笑]", and shown
 * there as its image; the delete key removes a whole emotion at a time.
 */
public class EmotiomComplateFragment extends Fragment {

    /**
     * Argument key under which FragmentFactory stores the emotion type.
     */
    public static final String EMOTION_MAP_TYPE = "EMOTION_MAP_TYPE";
    private static final int COLUMNS = 7;

    private int mEmotionType = EmotionUtils.EMOTION_CLASSIC_TYPE;
    private EditText mEditText;

    /**
     * The EditText that picked emotions go to; set before the page is shown.
     */
    public void attachToEditText(EditText editText) {
        this.mEditText = editText;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing arguments or a missing key both leave the classic type.
            mEmotionType = getArguments().getInt(EMOTION_MAP_TYPE, EmotionUtils.EMOTION_CLASSIC_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Map<String, Integer> emojiMap = EmotionUtils.getEmojiMap(mEmotionType);
        // The keys are copied into a list once so that the adapter and the click handler index the
        // same order. That order is whatever the map's key set iterates in.
        final List<String> keys = new ArrayList<>(emojiMap.keySet());

        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(COLUMNS);
        gridView.setGravity(Gravity.CENTER);
        gridView.setSelector(android.R.color.transparent);
        // The same 8dp serves as the padding on every side and as the vertical spacing between
        // rows.
        int padding = dp2px(8);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setVerticalSpacing(padding);
        gridView.setAdapter(new EmotionGridAdapter(emojiMap, keys));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The delete cell sits one past the last emotion, matching the adapter's count of
                // keys.size() + 1.
                if (position == keys.size()) {
                    deleteBeforeCursor(emojiMap);
                } else {
                    insertEmotion(keys.get(position));
                }
            }
        });
        return gridView;
    }

    /**
     * Replaces the selection (or inserts at the cursor) with the emotion key and renders the text
     * again so that every key shows as its image.
     */
    private void insertEmotion(String key) {
        // With no selection the indices can be -1, so they are clamped to 0. Start and end may
        // also come in either order, hence the min and max below.
        int start = Math.max(mEditText.getSelectionStart(), 0);
        int end = Math.max(mEditText.getSelectionEnd(), 0);
        Editable editable = mEditText.getText();
        editable.replace(Math.min(start, end), Math.max(start, end), key);
        // The cursor position is computed before setText replaces the whole text. For example, a
        // 4-character key inserted at 3 puts the cursor at 7.
        int cursor = Math.min(start, end) + key.length();
        // The whole text is rebuilt from its plain string, so every key in it is turned into an
        // image again, not just the new one.
        mEditText.setText(SpanStringUtils.getEmotionContent(mEmotionType, getActivity(), mEditText, editable.toString()));
        mEditText.setSelection(cursor);
    }

    /**
     * The delete key: removes the selection, or else the emotion key or the single character just
     * before the cursor.
     */
    private void deleteBeforeCursor(Map<String, Integer> emojiMap) {
        int start = Math.max(mEditText.getSelectionStart(), 0);
        int end = Math.max(mEditText.getSelectionEnd(), 0);
        Editable editable = mEditText.getText();
        // A non-empty selection is removed as it is, without any emotion matching.
        if (start != end) {
            editable.delete(Math.min(start, end), Math.max(start, end));
            return;
        }
        if (start == 0) {
            return;
        }
        String before = editable.subSequence(0, start).toString();
        int from = start - 1;
        // The whole key is deleted only when the text before the cursor ends in ']' and the part
        // from the last '[' is a key of this set. For example, with "ab[x]" before the cursor and
        // "[x]" in the map, from becomes 2 and characters 2 to 5 go. Otherwise only the single
        // character before the cursor is removed, such as a ']' typed by hand.
        if (before.endsWith("]")) {
            int open = before.lastIndexOf('[');
            if (open >= 0 && emojiMap.containsKey(before.substring(open))) {
                from = open;
            }
        }
        editable.delete(from, start);
    }

    /**
     * Converts dp to pixels with the display density and truncates to int; for example, 8dp at
     * density 2.0 gives 16px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * The emotions in map order, then the delete key.
     */
    private class EmotionGridAdapter extends BaseAdapter {
        private final Map<String, Integer> emojiMap;
        private final List<String> keys;

        EmotionGridAdapter(Map<String, Integer> emojiMap, List<String> keys) {
            this.emojiMap = emojiMap;
            this.keys = keys;
        }

        @Override
        public int getCount() {
            // One extra cell for the delete key.
            return keys.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The delete cell has no item behind it.
            return position < keys.size() ? keys.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            // Recycled cells are reused as they are; only newly created cells get the fixed 32dp
            // size and the scale type.
            if (imageView == null) {
                imageView = new ImageView(parent.getContext());
                int size = dp2px(32);
                imageView.setLayoutParams(new AdapterView.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            if (position < keys.size()) {
                // Every cell sets its image on each call, so a recycled view never keeps the
                // previous cell's picture.
                imageView.setImageResource(emojiMap.get(keys.get(position)));
            } else {
                imageView.setImageResource(android.R.drawable.ic_input_delete);
            }
            return imageView;
        }
    }
}
