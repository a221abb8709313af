/*
 * Builds the template list screen. onCreateView finds the search widgets and the recycler, then
 * installs a delegate that binds each row with a name, a creation date and two buttons. Insert
 * posts the template to each screen that accepts its type and closes the hosting activity. Delete
 * passes the template id and row position to the listener set by the owner. setResult must come
 * after onCreateView, because it uses the recycler found there.
 */
package com.branodor.hospital.function.writerx.insertmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;
import com.branodor.hospital.function.writecase.WriteCaseActivity;
import com.branodor.hospital.function.writecheck.outcheck.OutCheckDetailActivity;
import com.branodor.hospital.function.writerecipe.writerecipe.WriteRecipeActivity;
import com.branodor.hospital.function.writerecipe.resetCF.RestartCfActivity;
import com.branodor.hospital.function.writerx.main.WriteRxMainActivity;
import com.branodor.hospital.function.writetest.outexam.OutExamDetailActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class InsertModelUiView extends BaseUiView{

    /**
     * Set by the owning activity. While it is null, delete clicks are ignored.
     */
    private OnDeleteClickListener deleteListener;

    private ImageView searchIcon;
    private EditText searchEdit;
    private MRecycleView<InsertModelNetResult.DataBean> recycleView;
    private InsertModelNetResult result;

    public  interface OnDeleteClickListener{
        void onDeleteClick(long id,int position);
    }

    public InsertModelUiView setDeleteListener(OnDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
        return this;
    }

    /**
     * result must be non-null. Its data list replaces the recycler's contents in one call.
     */
    public InsertModelUiView setResult(InsertModelNetResult result) {
        this.result = result;
        recycleView.setData(this.result.getData());
        return this;
    }

    public MRecycleView<InsertModelNetResult.DataBean> getRecycleview() {
        return recycleView;
    }

    public InsertModelUiView(Context context) {
        super(context);
    }

    public InsertModelUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsertModelUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        searchIcon = findViewById(R.id.search_icon);
        // The search field's id comes from the uikit library's R class rather than the app's, so
        // the layout must hold a view with that id.
        searchEdit = findViewById(com.netease.nim.uikit.R.id.edit);
        recycleView = findViewById(R.id.recycleview);
        recycleView.setDelegate(new RecycleDelegate() {

            // These fields are reused on every bind and point only at the last bound row's views.
            // The click listeners therefore capture the final dataBean and holder parameters
            // instead.
            private TextView nameView;
            private TextView dateView;
            private RTextView insertView;
            private RTextView deleteView;

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, Object item) {
                bindItem(adapter,holder,(InsertModelNetResult.DataBean)item);
            }

            @Override
            public void onItemClick(Object item, int position) {
                onTemplateClick((InsertModelNetResult.DataBean)item,position);
            }

            @Override
            public int getLayout() {
                return R.layout.inser_model_listitem_layout;
            }

            public void bindItem(BaseAdapter adapter, final BaseViewHolder holder, final InsertModelNetResult.DataBean dataBean){

                nameView = (TextView) holder.getView(R.id.model_item_name);
                dateView = (TextView) holder.getView(R.id.model_item_date);
                insertView = (RTextView) holder.getView(R.id.model_teim_insert);
                deleteView = (RTextView) holder.getView(R.id.model_teim_delete);

                nameView.setText(dataBean.getTemplateName());
                dateView.setText(dataBean.getCreatedDate());

                insertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no activity is available, the insert click does nothing and nothing
                        // is closed.
                        BaseActivity activity = (BaseActivity) InsertModelUiView.this.getActivity();
                        if (activity!=null){
                            // The template type picks the target screen; the older order writer
                            // takes recipe, lab-test and exam templates too. An unmatched type posts
                            // nothing, but the activity still finishes.
                            if (dataBean.getTemplateType().equals("RECIPE")){
                                // A RECIPE template is posted three times, once per receiving
                                // class, before the activity finishes.
                                activity.postIntentMessage(dataBean, WriteRecipeActivity.class);
                                activity.postIntentMessage(dataBean, RestartCfActivity.class);
                                activity.postIntentMessage(dataBean, WriteRxMainActivity.class);
                            }else if (dataBean.getTemplateType().equals("TEST")){
                                activity.postIntentMessage(dataBean, OutCheckDetailActivity.class);
                                activity.postIntentMessage(dataBean, WriteRxMainActivity.class);
                            }else if (dataBean.getTemplateType().equals("EXAM")){
                                activity.postIntentMessage(dataBean, OutExamDetailActivity.class);
                                activity.postIntentMessage(dataBean, WriteRxMainActivity.class);
                            }else if (dataBean.getTemplateType().equals("MEDICAL")){
                                activity.postIntentMessage(dataBean, WriteCaseActivity.class);
                            }
                            activity.finish();
                        }
                    }
                });

                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition is read at click time, not bind time, so the position
                        // still matches the row after earlier rows were removed.
                        if (deleteListener!=null)deleteListener.onDeleteClick(dataBean.getId(),holder.getLayoutPosition());
                    }
                });


            }

            // Clicking the row body has no effect; only the insert and delete buttons act.
            public void onTemplateClick(InsertModelNetResult.DataBean dataBean,int position){
            }

            @Override
            public View emptyView() {
                // No empty placeholder view is supplied from this delegate.
                return null;
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.insertmodel_activity_layout;
    }

}
