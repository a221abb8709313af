/*
 * Home page UI: a refresh layout around a menu list whose rows are titled groups. Each group shows
 * its entries in a nested four-column grid, and a HomeMainNewHeader is added as the list's header
 * view. Entry taps and pull-to-refresh are forwarded to a MenuActionListener set by the owner.
 * bindPersonCenter rebinds the header and then calls b() on the refresh layout when one exists.
 */
package com.branodor.hospital.function.home.main2;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.responsedata.PersonCenterNetResult;
import com.medrd.ehospital.zs2y.doctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.d;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

public class HomeMainNewUiView extends BaseUiView {
    private MRecycleView<MenuGroup> menuList;
    private TextView hospitalName;
    private SmartRefreshLayout refreshLayout;

    private PersonCenterNetResult personCenter;
    /**
     * Created in onCreateView and added to the menu adapter there, so bindPersonCenter must not
     * run before onCreateView.
     */
    private HomeMainNewHeader header;

    public interface MenuActionListener {
        void onMenuClick(int groupPos, int adapterMenuPos, String title);
        void onRefresh2(j refresh);
    }

    /**
     * May be null; taps and refreshes are then not forwarded.
     */
    private MenuActionListener listener;

    /**
     * Stores the result, rebinds the header counters, then calls b() on the refresh layout if one
     * was found. Returns this for chaining.
     */
    public HomeMainNewUiView bindPersonCenter(PersonCenterNetResult result) {
        this.personCenter = result;
        header.bindData(result);
        if (refreshLayout != null) {
            refreshLayout.b();
        }
        return this;
    }

    public HomeMainNewUiView setListener(MenuActionListener listener) {
        this.listener = listener;
        return this;
    }

    public HomeMainNewUiView(Context context) {
        super(context);
    }

    public HomeMainNewUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeMainNewUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onCreateView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.main_refresh_layout);
        menuList = (MRecycleView<MenuGroup>) findViewById(com.netease.nim.uikit.R.id.refresh);
        hospitalName = (TextView) findViewById(R.id.hospital);
        header = new HomeMainNewHeader(getContext());
        // The hospital name is set once here from the stored login record. If no record is stored,
        // the text view keeps its layout text.
        AppLoginTable loginTable = AppLoginTable.getFromDb();
        if (loginTable != null) {
            hospitalName.setText(loginTable.getHospitalName());
        }
        // Empty views are turned off, matching delegates whose emptyView returns null.
        menuList.setEmptyViewEnabled(false);
        menuList.setDelegate(new RecycleDelegate() {
            // Reassigned on every row bind, so they only ever refer to the row currently being
            // converted.
            private TextView titleView;
            private MRecycleView<MenuEntry> entryList;

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, Object menuGroup) {
                convert(adapter, holder, (MenuGroup) menuGroup);
            }

            @Override
            public void onItemClick(Object groupData, int groupPos) {
                onGroupClick((MenuGroup) groupData, groupPos);
            }

            @Override
            public int getLayout() {
                return R.layout.home_menu_item_layout;
            }

            @Override
            public View emptyView() {
                return null;
            }

            // Binds one group row: sets its title and loads the group's entries. On every bind it
            // also gives the nested list a new four-column GridLayoutManager and a new delegate.
            public void convert(BaseAdapter adapter, final BaseViewHolder holder, MenuGroup item) {
                titleView = (TextView) holder.getView(com.netease.nim.uikit.R.id.name);
                entryList = (MRecycleView<MenuEntry>) holder.getView(com.netease.nim.uikit.R.id.refresh);
                entryList.setEmptyViewEnabled(false);
                titleView.setText(item.getTitle());
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
                entryList.setLayoutManager(layoutManager);
                entryList.setDelegate(new RecycleDelegate() {
                    private View iconView;
                    private TextView iconNameView;

                    @Override
                    public int getLayout() {
                        return R.layout.home_menu_childitem_layout;
                    }

                    @Override
                    public View emptyView() {
                        return null;
                    }

                    @Override
                    public void onConvert(BaseAdapter adapter, BaseViewHolder holder, Object menuEntry) {
                        convert(adapter, holder, (MenuEntry) menuEntry);
                    }

                    @Override
                    public void onItemClick(Object menuEntry, int subPos) {
                        onEntryClick((MenuEntry) menuEntry, subPos);
                    }

                    public void convert(BaseAdapter adapter, BaseViewHolder holder,
                                         MenuEntry item) {
                        // Each entry supplies its own background drawable and title.
                        iconView = holder.getView(org.litepal.R.id.icon);
                        iconNameView = (TextView) holder.getView(R.id.icon_name);
                        iconView.setBackgroundResource(item.iconRes);
                        iconNameView.setText(item.title);
                    }

                    // Reports the outer row's layout position, read at tap time from the captured
                    // group holder. It passes the entry's own index field rather than its grid
                    // position.
                    public void onEntryClick (MenuEntry item, int position) {
                        if (listener != null) {
                            listener.onMenuClick(holder.getLayoutPosition(), item.index, item.title);
                        }
                    }
                });
                entryList.setData(item.getItems());
            }

            public void onGroupClick(MenuGroup groupData, int groupPos) {

            }
        });
        // Attached as an adapter header, so the counters block scrolls together with the menu
        // groups.
        menuList.getAdapter().addHeaderView(header);
        refreshLayout.a(new BezierRadarHeader(getActivity()).b(getActivity().getResources().getColor(R.color.app_white)).a(getActivity().getResources().getColor(R.color.colorAccent)).b(true));
        refreshLayout.a(new d() {
            @Override
            public void onRefresh(j refreshlayout) {
                // Forwards the refresh to the owner; HomeMainNewFragment responds by reloading the
                // personal-center data.
                if (listener != null) {
                    listener.onRefresh2(refreshlayout);
                }
            }
        });

    }

    // The menu list; its view id is "refresh".
    public MRecycleView<MenuGroup> getRefresh() {
        return menuList;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_homemainnew_layout;
    }

}
