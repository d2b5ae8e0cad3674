/*
 * Base class for the setup screens. onCreateView inflates the subclass layout, binds its views,
 * takes the host SetupActivity and a new S, and then calls setActionBar followed by init.
 * Subclasses can therefore rely on the views, activity and s being set before either hook runs,
 * and onDestroyView releases the bindings.
 */
package sollebex.nikunj.nicklock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import sollebex.nikunj.nicklock.ui.SetupActivity;
import sollebex.nikunj.nicklock.util.S;

public abstract class SetupBaseFragment extends Fragment {

    protected View fragment_view;

    protected Unbinder unbinder;
    protected SetupActivity activity;
    protected S s;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_view = inflater.inflate(layout(), container, false);
        unbinder = ButterKnife.bind(this, fragment_view);
        // When the host is not a SetupActivity, activity and s stay null.
        if (getActivity() instanceof SetupActivity) {
            activity = (SetupActivity) getActivity();
            s = new S(getActivity());
        }
        setActionBar();
        init(savedInstanceState);
        return fragment_view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected abstract int layout();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void setActionBar();


}
