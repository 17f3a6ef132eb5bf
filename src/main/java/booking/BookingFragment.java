/*
 * Fills the tab pager before setup: three BookingListFragment pages with their labels go into an
 * adapter on the child fragment manager, the pager takes the adapter, and the tab strip is linked
 * to the pager.
 */
package booking;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.utils.TabFragmentAdapter;

import app.databinding.TabsBinding;
import app.ui.BaseFragment;
import booking.list.BookingListFragment;
import tabs.TabsViewModel;

/**
 * Home's booking page: tabs over the booking lists of the three types BookingListFragment knows
 * (1 upcoming, 0 pending, 21 history).
 */
public class BookingFragment extends BaseFragment<TabsBinding, TabsViewModel> {

    @Override
    public int getBindingVariable() {
        // 15 is the same binding id ActivityEditProfileBinding accepts for its presenter; here it
        // carries the TabsViewModel.
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booking_tabs;
    }

    @Override
    public TabsViewModel createViewModel() {
        // Scoped to this fragment and built through the base class's viewModelFactory.
        return new ViewModelProvider(this, viewModelFactory).get(TabsViewModel.class);
    }

    @Override
    protected void onBeforeSetup() {
        // The child manager ties the page fragments to this fragment rather than the activity.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager());
        // Tabs appear in the order added: upcoming, pending, history.
        adapter.addFragment(BookingListFragment.newInstance(1), getString(R.string.upcoming));
        adapter.addFragment(BookingListFragment.newInstance(0), getString(R.string.pending));
        adapter.addFragment(BookingListFragment.newInstance(21), getString(R.string.label_history));
        getBinding().viewPager.setAdapter(adapter);
        // Linked only after the adapter is set, so the tabs are built from its pages.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
    }
}
