/*
 * Common base for the app's fragments. onCreateView inflates layout(), binds Butter Knife views,
 * takes the MainActivity host and a new S, then calls setActionBar and init in that order.
 * onDestroyView releases the bindings.
 */
package sollebex.nikunj.nicklock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import sollebex.nikunj.nicklock.MainActivity;
import sollebex.nikunj.nicklock.util.S;

public abstract class BaseFragment extends Fragment {

    protected View fragment_view;
    protected MainActivity activity;
    protected Unbinder unbinder;
    protected S s;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        fragment_view = inflater.inflate(layout(), container, false);
        unbinder = ButterKnife.bind(this, fragment_view);
        // activity and s stay null when the host is not a MainActivity, and subclass init methods
        // that use them would then fail.
        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
            s = new S(getActivity());
        }

        setActionBar();
        init(savedInstanceState);

        return fragment_view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here drops the fragment's references to a view hierarchy that is being
        // destroyed.
        unbinder.unbind();
    }

    protected abstract int layout();

    protected abstract void setActionBar();

    protected abstract void init(Bundle savedInstanceState);
}
