/*
 * Displays one line of text taken from the fragment's arguments, and provides a generic reflective
 * factory for creating fragments with a bundle. The arguments are read in onCreate and applied to
 * the TextView when the view is created.
 */
package fenlatro.oep.view.emotion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fenlatro.oep.R;

public class EmotiomMoreFragment extends Fragment {

    protected Bundle args;

    /**
     * Creates the fragment through the class's no-argument constructor, attaches the bundle, and
     * returns it with an unchecked cast to whatever type the caller assigns it to.
     */
    public static <T extends Fragment> T newInstance(Class clazz, Bundle bundle) {
        Fragment mFragment = null;
        try {
            mFragment = (Fragment) clazz.newInstance();
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        mFragment.setArguments(bundle);
        return (T) mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once and kept, so onCreateView can use them without fetching them again.
        args = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //解析布局
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_emotiom_more, null);
        // The layout is inflated with no parent, so its root gets no layout params from the
        // container.
        TextView tvmsg = (TextView) view.findViewById(R.id.tv);
        if (args != null) {
            // Shows the string stored under the key Interge; without arguments the TextView keeps
            // its text from the layout.
            tvmsg.setText(args.getString("Interge"));
        }
        return view;
    }
}
