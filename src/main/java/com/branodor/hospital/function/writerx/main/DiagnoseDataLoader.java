package com.branodor.hospital.function.writerx.main;

import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.JcExamItemListNetResult;
import com.branodor.hospital.common.net.responsedata.JyCheckItemListNetResult;
import com.branodor.hospital.function.writerx.DiagnoseType;
import com.branodor.hospital.function.writerx.model.CheckItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Routes a DiagnoseType to the matching callback, and keeps the exam (检查) and lab-test (检验)
 * item dictionaries once loaded, so item searches can run on the cached list.
 */
public class DiagnoseDataLoader {

    private static final HashMap<DiagnoseType, List<CheckItem>> cache = new HashMap<>();
    private static DiagnoseType lastType;

    /**
     * ChuFang, JianCha and JianYan each reach one callback; BingLi and null reach none.
     */
    public static void dispatch(DiagnoseType type, DataLoadCallback callback) {
        if (callback == null) {
            return;
        }
        if (type == DiagnoseType.ChuFang) {
            callback.onChuFang();
        } else if (type == DiagnoseType.JianCha) {
            callback.onJianCha();
        } else if (type == DiagnoseType.JianYan) {
            callback.onJianYan();
        }
    }

    /**
     * Makes sure the item dictionary of the type is cached: onLoaded at once when it is, else
     * onLoading, then onLoaded or onLoadFailed when the request ends. Types without a
     * dictionary fail.
     */
    public static void load(final DiagnoseType type, final DataLoadCallback callback) {
        lastType = type;
        if (cache.containsKey(type)) {
            callback.onLoaded();
            return;
        }
        if (type != DiagnoseType.JianCha && type != DiagnoseType.JianYan) {
            callback.onLoadFailed();
            return;
        }
        callback.onLoading();
        final boolean exam = type == DiagnoseType.JianCha;
        AbsNetManager.getCommonNet(exam ? "/api/doctorTreatment/dict/getExamItemList" : "/api/doctorTreatment/dict/getCheckItemList")
                .setShowLoading(false)
                .setResponseClass(exam ? JcExamItemListNetResult.class : JyCheckItemListNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                    }
                })
                .execute2(new RequestCallback2<Object>() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object response) {
                        cache.put(type, exam ? toItems((JcExamItemListNetResult) response) : toItems((JyCheckItemListNetResult) response));
                        callback.onLoaded();
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String errorMessage, String errorCode) {
                        callback.onLoadFailed();
                    }
                });
    }

    /**
     * The type of the last load call, which item searches work on.
     */
    public static DiagnoseType getLastType() {
        return lastType;
    }

    /**
     * Cached items of the type whose name or code contains the key; an empty key gives them all.
     */
    public static List<CheckItem> search(DiagnoseType type, String key) {
        List<CheckItem> result = new ArrayList<>();
        List<CheckItem> items = cache.get(type);
        if (items != null) {
            for (CheckItem item : items) {
                if (key == null || key.length() == 0 || (item.name != null && item.name.contains(key))
                        || (item.code != null && item.code.contains(key))) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    static List<CheckItem> toItems(JcExamItemListNetResult result) {
        List<CheckItem> items = new ArrayList<>();
        if (result != null && result.getData() != null) {
            for (JcExamItemListNetResult.DataBean bean : result.getData()) {
                items.add(CheckItem.fromExam(bean));
            }
        }
        return items;
    }

    static List<CheckItem> toItems(JyCheckItemListNetResult result) {
        List<CheckItem> items = new ArrayList<>();
        if (result != null && result.getData() != null) {
            for (JyCheckItemListNetResult.DataBean bean : result.getData()) {
                items.add(CheckItem.fromTest(bean));
            }
        }
        return items;
    }

    /**
     * Callers override the names they use: the type branches as onChuFang/onJianCha/onJianYan or
     * onPrescription/onExamination/onLabTest, and the load steps.
     */
    public interface DataLoadCallback {
        default void onChuFang() {
            onPrescription();
        }

        default void onJianCha() {
            onExamination();
        }

        default void onJianYan() {
            onLabTest();
        }

        default void onPrescription() {
        }

        default void onExamination() {
        }

        default void onLabTest() {
        }

        default void onLoading() {
        }

        default void onLoaded() {
        }

        default void onLoadFailed() {
        }
    }
}
