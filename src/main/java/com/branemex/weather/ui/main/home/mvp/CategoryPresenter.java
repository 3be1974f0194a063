/*
 * Implements the news presenter. Most request methods pack their arguments into a parameter map
 * and pass it to a DataManager with this object as listener, and onNext sends each raw result to a
 * view callback chosen by its method string. The category list is fetched through RequestNIManage
 * with its own callback instead, and only when ACacheUtil holds no category data. Both paths write
 * fresh categories into that cache.
 */
package com.branemex.weather.ui.main.home.mvp;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.entity.ZiXunDetailInfoV2;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.JsonUtil;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.wnl.HttpCallback;
import com.branemex.weather.wnl.RequestNIManage;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CategoryPresenter implements CategoryContract.CategoryPresenter, HttpOnNextListener {

    /**
     * Receives every result and error; set once in the constructor.
     */
    private CategoryContract.CategoryView cateView;
    private DataManager dataManager;

    public CategoryPresenter(CategoryContract.CategoryView view) {
        cateView = view;
        dataManager = new DataManager();
    }

    @Override
    public void getZixunCategoryList(RxAppCompatActivity activity,String cityId) {
        // When cached categories exist, only the log line runs and the view receives nothing from
        // this call.
        if (UIUtils.isEmpty(ACacheUtil.getZXCategoryData())) {
            Log.d("getZixunList","为空");

            HashMap<String, String> params = new HashMap<>();
            params.put("cityid", cityId);

            RequestNIManage.getNewZiXunCategory(params, new HttpCallback() {
                // Failures of this request are reported to the view through loadError.
                @Override
                public void onError(Call call, Exception e) {
                    cateView.loadError();
                }

                @Override
                public void onSucceed(int responseCode, String result, JSONObject object) {
                    // A non-200 code, an empty body, or a list that parses to empty all end
                    // quietly, with neither getZixunCategory nor loadError called.
                    if (responseCode == 200 && !UIUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        List<NavigationInfo> zixunList = gson.fromJson(result, new TypeToken<List<NavigationInfo>>(){}.getType());
                        if (!UIUtils.isEmpty(zixunList)) {
                            // The cache is written before the view is told, so a later call takes
                            // the cached branch and skips the network.
                            ACacheUtil.saveZXCategoryData(JsonUtil.toJson(zixunList));
                            cateView.getZixunCategory(zixunList);
                        }
                    }
                }
            });
        } else {
            Log.d("getZixunList","不为空");
        }
    }

    @Override
    public void getZixunList(RxAppCompatActivity activity, String cid, String page, String limit, String cityId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", cid);
        params.put("page", page);
        params.put("limit", limit);
        // isbit is always sent as 1; callers cannot change it.
        params.put("isbit", "1");
        params.put("cityid", cityId);
        dataManager.getZixunList(activity, params, this);
    }

    @Override
    public void getZixunDetail(RxAppCompatActivity activity, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        dataManager.getZixunDetail(activity, params, this);

    }

    @Override
    public void reportZiXunUp(RxAppCompatActivity activity, String id, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        dataManager.reprotZiXunUp(activity, params, this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onError(ApiException e) {
        // Every failed DataManager request ends here, whatever its method, so the view cannot tell
        // which call failed.
        cateView.loadError();
        e.printStackTrace();
    }

    @Override
    public void onNext(String result, String method) {
        Log.d("onNext=",result);
        // The method string says which request the result belongs to; a string matching no branch
        // does nothing after the log line.
        if (TextUtils.equals(method, "?service=App.Zixun.GetCategory")) {
            Log.d("ZIXUN_GETCATEGORY",""+result);
            List<NavigationInfo> bitmapBeen = JSONObject.parseArray(result,NavigationInfo.class);
            ACacheUtil.saveZXCategoryData(JsonUtil.toJson(bitmapBeen));
            cateView.getZixunCategory(bitmapBeen);
        } else if (TextUtils.equals(method, "V2/?service=Zixun.GetLists")) {
            List<ZixunListInfo> bitmapBeen = JSONObject.parseArray(result,ZixunListInfo.class);
            if(bitmapBeen != null){
                // drop the first item that has neither an ad url nor a picture
                for(ZixunListInfo listInfo : bitmapBeen) {
                    // Null entries are skipped rather than removed.
                    if(!UIUtils.isEmpty(listInfo)) {
                        if(UIUtils.isEmpty(listInfo.getAd_url()) && UIUtils.isEmpty(listInfo.getPicture())) {
                            // Removing inside the for-each is followed at once by break, so the
                            // iterator is never advanced after the list changes, which could throw
                            // ConcurrentModificationException. With items A (no url, no picture),
                            // B and C, the list becomes B, C.
                            bitmapBeen.remove(listInfo);
                            break;
                        }
                    }
                }
            }
            // The list goes to the view without a null check, so a null parse result is passed on
            // unchanged.
            cateView.getZixunList(bitmapBeen);
        } else if (TextUtils.equals(method, "V2/?service=Zixun.GetDetailV2")) {
            ZiXunDetailInfoV2 infoBean = JSON.parseObject(result, ZiXunDetailInfoV2.class);
            cateView.getZixunDetail(infoBean);
        } else if (TextUtils.equals(method,"V2/?service=Zixun.Up")){
            // The response body is not read; success alone triggers the callback.
            cateView.reportZiXunUp();
        }
    }
}
