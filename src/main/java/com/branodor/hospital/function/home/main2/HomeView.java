/*
 * Screen contract the home presenter drives: one call shows the role's menu groups, the other
 * shows personal-center data.
 */
package com.branodor.hospital.function.home.main2;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.PersonCenterNetResult;

import java.util.List;

public interface HomeView extends MvpView {
    void showMenus(List<MenuGroup> menuGroups, LoginRole role);
    void showPersonCenter(PersonCenterNetResult result);
}
