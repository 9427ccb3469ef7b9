/*
 * Lazily created singleton that builds a new emotion page for a given type. It passes the type in
 * the fragment's arguments, which the page reads back in its onCreate.
 */
package fenlatro.oep.view.emotion;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Builds the pages of the emotion panel.
 */
public class FragmentFactory {

    private static FragmentFactory factory;

    private FragmentFactory() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one factory.
     */
    public static synchronized FragmentFactory getSingleFactoryInstance() {
        if (factory == null) {
            factory = new FragmentFactory();
        }
        return factory;
    }

    /**
     * A new page listing the emotions of emotionType (see EmotionUtils), e.g. 1 for the classic
     * set.
     */
    public Fragment getFragment(int emotionType) {
        Bundle bundle = new Bundle();
        bundle.putInt(EmotiomComplateFragment.EMOTION_MAP_TYPE, emotionType);
        EmotiomComplateFragment fragment = new EmotiomComplateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
