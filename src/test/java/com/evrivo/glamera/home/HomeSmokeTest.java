package com.evrivo.glamera.home;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.glamera.AppTestBase;
import com.evrivo.glamera.ui.home.HomeActivity;

import org.junit.Test;

import app.databinding.ProviderHomeBinding;
import app.home.HomeFragment;

public class HomeSmokeTest extends AppTestBase {
    @Test
    public void smoke() throws Exception {
        signIn();
        prefs().setPushTokenSent(true);
        HomeActivity home = launch(HomeActivity.class);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f);
        HomeFragment hf = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        try { waitUntil(() -> false); } catch (AssertionError e) {}
        java.lang.reflect.Method m = app.ui.BaseFragment.class.getDeclaredMethod("getBinding"); m.setAccessible(true); ProviderHomeBinding b = (ProviderHomeBinding) m.invoke(hf);
        for (RecyclerView r : new RecyclerView[]{b.businessTypesList, b.offersList, b.branchesList, b.servicesList, b.providerFeaturesList})
            System.out.println("LIST " + r.getAdapter() + " " + (r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()) + " children " + r.getChildCount());
        System.out.println("ADS " + b.adsPager.getAdapter() + " " + (b.adsPager.getAdapter()==null?-1:b.adsPager.getAdapter().getCount()));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f);
    }
}
