// Stands in for Fragmentation 1.x (me.yokeyword.fragmentation.SupportFragment): a support
// Fragment that knows its host activity and replaces itself in its container with a real
// transaction on the support FragmentManager.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    /**
     * Puts toFragment in this fragment's container, optionally on the back stack so that Back
     * brings this one back.
     */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                .replace(getId(), (Fragment) toFragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Called by the host on Back before it pops or finishes. Not handled here.
     */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }
}
