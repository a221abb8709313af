/*
 * Hosts the personal-center screen, wiring MyCenterUiView's actions to MyCenterPresenter and the
 * presenter's results back to the view. On initData it loads the personal-center data, which is
 * then bound into the view. Switching the toggle sends "1" or "0" to the consult switch request.
 * Tapping the signature-key row loads the key, opening the key screen when one is returned and the
 * empty-key screen when null arrives.
 */
package com.branodor.hospital.function.home.mycenter;

import android.os.Bundle;

import com.branodor.hospital.base.base.fragment.BaseFragment;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.PersonCenterNetResult;
import com.branodor.hospital.common.net.responsedata.SigntureKeyDetailResponseBody;
import com.branodor.hospital.function.me.keyempty.KeyEmptyActivity;
import com.branodor.hospital.function.me.keysignature.KeySignatureActivity;

public class MyCenterFragment extends BaseFragment implements MyCenterView {

    private MyCenterPresenter presenter;
    private MyCenterUiView uiView;

    /**
     * The presenter is made in the constructor so it already exists when createPresenters runs.
     */
    public MyCenterFragment() {
        presenter = new MyCenterPresenter();
    }

    @Override
    protected Presenter[] createPresenters() {
        return getPresenters();
    }

    @Override
    public ViewLifecycle getViewLifecycle() {
        // uiView stays null until createViewLifecycle has run.
        return getUiView();
    }

    public MyCenterUiView getUiView() {
        return uiView;
    }

    protected MyCenterPresenter[] getPresenters() {
        return new MyCenterPresenter[]{ presenter };
    }

    @Override
    protected ViewLifecycle createViewLifecycle() {
        uiView = new MyCenterUiView(getContext());
        // Uses the view's own ActionListener overload, not the View click listener.
        uiView.setOnClickListener(new MyCenterUiView.ActionListener() {
            @Override
            public void onConsultToggle(boolean on) {
                if (on){
                    presenter.dredgeConsult("1");
                }else {
                    presenter.dredgeConsult("0");
                }
            }

            @Override
            public void onSignKeyClick() {
                presenter.loadSignKey();
            }
        });
        return uiView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter.loadPersonalCenter();
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showPersonCenter(PersonCenterNetResult result) {
        uiView.bind(result);
    }

    /**
     * The presenter passes null after a "204" failure, and that lands in the empty-key branch.
     */
    @Override
    public void showSignKey(SigntureKeyDetailResponseBody result) {
        if (result != null){
            KeySignatureActivity.toThisActivity(getActivity(),KeySignatureActivity.class,result);
        }else {
            openActivity(KeyEmptyActivity.class);
        }
    }
}
