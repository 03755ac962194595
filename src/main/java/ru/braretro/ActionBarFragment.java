package ru.braretro;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * BaseFragment's title and action bar as Java accessors: subclasses override
 * getFragmentTitle()/setFragmentTitle() and read both as the properties fragmentTitle and
 * supportActionBar.
 */
public abstract class ActionBarFragment extends Fragment {
    private String fragmentTitle;

    @Nullable
    public String getFragmentTitle() {
        return fragmentTitle;
    }

    public void setFragmentTitle(@Nullable String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    @Nullable
    public ActionBar getSupportActionBar() {
        // getActivity() is null before attach and after detach, so the instanceof check also
        // returns null then, as it does without an action bar.
        return getActivity() instanceof AppCompatActivity ? ((AppCompatActivity) getActivity()).getSupportActionBar() : null;
    }
}
