/*
 * Shows group headers and patient rows in one flat list: each PatientListItem is a header when
 * isGroup is set and shows a patient section when childVisible is set. Tapping a header expands or
 * collapses every item that shares its groupName. Each row's menu offers moving the patient to
 * another group or deleting the patient, and both actions go out through OnItemViewClickListener.
 * Names for the move picker come from setGroupList, which keeps groupNames index-aligned with
 * groupList. The category button opens GroupManageActivity.
 */
package com.branodor.hospital.function.pmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.e;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.FormatUtils;
import com.branodor.hospital.base.widget.dialog.BottomSelectDialog;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.PatientGroupNameListResult;
import com.branodor.hospital.function.pmanager.groupmanage.GroupManageActivity;
import com.branodor.hospital.function.pmanager.patientrecordofdoc.PatientSeeDocRecordActivity;
import com.lxj.xpopup.b.f;
import com.lxj.xpopup.b_2;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class PatientManagmentUiView extends BaseUiView{

    private RTextView categoryButton;//分组管理按钮

    /**
     * Backing list for the adapter. Expand and collapse read and change its items by adapter
     * position, so it must be the same list handed to patientList.
     */
    private List<PatientListItem>  patients=new ArrayList<>();

    private MRecycleView<PatientListItem> patientList;//分组和患者都在这个列表里显示

    /**
     * Set only by setGroupList. The picker's selected index is looked up here, so it must stay in
     * step with groupNames.
     */
    private List<PatientGroupNameListResult.DataBean> groupList;//分组名称信息，用于添加到分组的操作

    /**
     * Cleared and refilled in place by setGroupList, so the same list object is kept.
     */
    private ArrayList<String> groupNames=new ArrayList<>();//传递给分组选择框的数据

    /**
     * May be null; both actions check it before calling.
     */
    private OnItemViewClickListener itemClickListener;


    public PatientManagmentUiView(Context context) {
        super(context);
    }

    public PatientManagmentUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatientManagmentUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<PatientListItem> data){
        // The same list goes to the recycler, so flag changes made later on its items show up
        // after notifyDataSetChanged.
        this.patients=data;
        patientList.setData(this.patients);
    }

    @Override
    public void onCreateView() {
        categoryButton= (RTextView) findViewById(R.id.category_manager);
        patientList= (MRecycleView<PatientListItem>) findViewById(com.netease.nim.uikit.R.id.refresh);

        categoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatientManagmentUiView.this.toActivity(GroupManageActivity.class);
            }
        });

        // The delegate's view fields are reassigned on every bind, so each listener relies on its
        // captured item and holder rather than on these fields.
        patientList.setDelegate(new RecycleDelegate<PatientListItem>(){
            RelativeLayout parentRela;

            TextView parentName;

            TextView num;

            View arrowRight;

            View arrowDown;

            RelativeLayout arrowRela;

            RelativeLayout childRela;

            View line;

            View patientImage;

            TextView patientName;

            TextView patientCard;

            ImageView otherAction;

            @Override
            public int getLayout() {
                return R.layout.category_manager_item;
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, PatientListItem item) {
                bindItem(adapter,holder,item);
            }

            @Override
            public View emptyView() {
                return null;
            }

            @Override
            public void onItemClick(PatientListItem item, int position) {
                handleItemClick(item,position);
            }


            // Views are looked up on each bind, and listeners are attached again for the sections
            // made visible. One item can show both a header section and a patient section when
            // isGroup and childVisible are both true.
            public void bindItem(BaseAdapter adapter, final BaseViewHolder holder, final PatientListItem item){
                parentRela= (RelativeLayout) holder.getView(R.id.parent_rela);
                parentName= (TextView) holder.getView(R.id.parentname);
                num= (TextView) holder.getView(R.id.num);
                arrowRela= (RelativeLayout) holder.getView(R.id.arrow_rela);
                arrowRight= holder.getView(R.id.arrow_right);
                arrowDown= holder.getView(R.id.arrow_down);
                childRela= (RelativeLayout) holder.getView(R.id.child_rela);
                line= holder.getView(com.netease.nim.uikit.R.id.line);
                patientImage= holder.getView(R.id.patient_image);
                patientName= (TextView) holder.getView(R.id.patient_name);
                patientCard= (TextView) holder.getView(R.id.patient_card);
                otherAction= (ImageView) holder.getView(R.id.other_action);
                //分组条目
                if(item.isGroup){
                    parentRela.setVisibility(View.VISIBLE);
                    parentName.setText(item.groupName);
                    // Both states show patientCount; only the arrows differ. For example, an
                    // expanded group shows the down arrow and hides the right one.
                    if(item.expanded){//打开状态
                        num.setText(item.patientCount+"");
                        arrowRight.setVisibility(View.INVISIBLE);
                        arrowDown.setVisibility(View.VISIBLE);
                    }else{//关闭状态
                        num.setText(item.patientCount+"");
                        arrowRight.setVisibility(View.VISIBLE);
                        arrowDown.setVisibility(View.INVISIBLE);
                    }
                    parentRela.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The expanded flag is read from patients at the holder's layout
                            // position when the tap happens, not at bind time.
                            if(patients.get(holder.getLayoutPosition()).expanded){//如果该分组处于打开状态 关闭它
                                collapseGroup(holder.getLayoutPosition());
                            }else{//打开该分组
                                // A collapsed header with patientCount 0 ignores taps, but an
                                // expanded header can always be collapsed.
                                if(item.patientCount!=0) {//有患者才能展开
                                    expandGroup(holder.getLayoutPosition());
                                }
                            }
                        }
                    });
                }else{
                   // Patient items hide the header section with GONE so it takes no space.
                   parentRela.setVisibility(View.GONE);
                }

                //患者条目
                if(item.childVisible) {
                    // The visit-record screen is opened with this patient's id.
                    childRela.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//查看患者就诊记录
                            PatientSeeDocRecordActivity.toThisActivity(PatientManagmentUiView.this.getActivity(),PatientSeeDocRecordActivity.class,item.patientId);
                        }
                    });
                    childRela.setVisibility(View.VISIBLE);
                    patientName.setText(item.patientName);
                    // The id card number is shown through FormatUtils.formatIdCard rather than
                    // raw.
                    patientCard.setText(FormatUtils.formatIdCard(item.idCard));
                }else{
                    childRela.setVisibility(View.GONE);
                }


                // A popup builder is made on each bind for this row's otherAction view. Menu index
                // 0 means change group and 1 means delete patient, following the order of the
                // array below.
                final b_2.a popupBuilder=new b_2.a(PatientManagmentUiView.this.getContext()).a(otherAction);
                otherAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击触发
                        popupBuilder.a(new String[]{"分组变更", "删除患者"}, null, new f() {
                            @Override
                            public void a(int position, String text) {
                                if(position==0){
                                    // The move model copies the patient fields from the item; its
                                    // group id is filled in only after a group is chosen.
                                    AddPatientToGroupModel model=new AddPatientToGroupModel();
                                    model.setHospitalId(item.hospitalId);
                                    model.setPatientName(item.patientName);
                                    model.setPatientId(item.patientId);
                                    model.setIdCard(item.idCard);
                                    model.setUserId(item.userId);
                                    // When no group names are loaded, no picker opens and no move
                                    // is sent; only a message goes to e.a.
                                    if((groupNames==null)||(groupNames!=null&&groupNames.size()==0)){//添加默认分组
                                       e.a("添加默认分组");
                                    }else{
                                        BottomSelectDialog dialog=new BottomSelectDialog(PatientManagmentUiView.this.getContext());
                                        dialog.setTitle("请选择分组")
                                                .setItems(groupNames)
                                                .setOnSelectListener(new BottomSelectDialog.OnSelectListener() {
                                                    @Override
                                                    public void onSelect(String text, int position) {
                                                        // The picker index is reused on groupList, which
                                                        // works because setGroupList adds names in the same
                                                        // order. For example, choosing the third name takes
                                                        // groupList.get(2).getId().
                                                        model.setGroupId(groupList.get(position).getId());
                                                        if(itemClickListener!=null){//通过自定义接口回调
                                                            itemClickListener.onAddToGroup(model);
                                                        }
                                                    }
                                                })
                                                .show();
                                    }
                                }else if(position==1){
                                    // Deletion waits for confirmation; cancelling does nothing.
                                    new MessageTipDialog(PatientManagmentUiView.this.getActivity())
                                            .setTitle("删除患者")
                                            .setContent("是否删除该患者？")
                                            .setListener(new MessageTipDialog.ConfirmListener() {
                                                @Override
                                                public void onOk() {
                                                    if(itemClickListener!=null){
                                                        itemClickListener.onDeletePatient(item);
                                                    }
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            }).show();
                                }
                            }
                        }).f();
                    }
                });
            }

            public void handleItemClick(PatientListItem item, int position){

            }
        });
    }

    /**
     * groupList must be non-null because its size is read.
     */
    public void setGroupList(List<PatientGroupNameListResult.DataBean> groupList) {
        this.groupList = groupList;
        groupNames.clear();
        for(int i=0;i<this.groupList.size();i++){
            groupNames.add(this.groupList.get(i).getGroupName());
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.patientmanagment_activity_layout;
    }

    /**
     * Marks the header expanded and sets childVisible on every item with the same groupName, the
     * header included, then redraws the whole list. For example, with header A and two rows in A,
     * all three items get childVisible true.
     */
    public void expandGroup(int position){
         PatientListItem parent=patients.get(position);
         parent.expanded=true;
         for(int i=0;i<patients.size();i++){
             PatientListItem groupChild=patients.get(i);
             if(parent.groupName.equals(groupChild.groupName)){
                 groupChild.childVisible=true;
             }
         }
         patientList.getAdapter().notifyDataSetChanged();
    }

    /**
     * Mirror of expandGroup: it clears expanded and childVisible on every item sharing the
     * header's groupName, then redraws.
     */
    public void collapseGroup(int position){
        PatientListItem parent=patients.get(position);
        parent.expanded=false;
        for(int i=0;i<patients.size();i++){
            PatientListItem groupChild=patients.get(i);
            if(parent.groupName.equals(groupChild.groupName)){
                groupChild.childVisible=false;
            }
        }
        patientList.getAdapter().notifyDataSetChanged();
    }



    /**
     * The listener is optional; without it the move and delete actions end once their dialogs
     * close.
     */
    public void setOnItemViewClick(OnItemViewClickListener clickListener){
        itemClickListener=clickListener;
    }

    /**
     * Implemented by PatientManagmentActivity, which forwards both actions to its presenter.
     */
    public interface OnItemViewClickListener{

        void onAddToGroup(AddPatientToGroupModel model);

        void onDeletePatient(PatientListItem item);
    }
}
