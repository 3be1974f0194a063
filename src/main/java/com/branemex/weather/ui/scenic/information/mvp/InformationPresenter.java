/*
 * Fetches scenic-area information for one id and hands the parsed result to a view.
 * requestScenicInformation puts the id into a one-entry parameter map under the key "id" and
 * passes it to DataManager, with this presenter as the listener. The reply comes back to onNext as
 * a JSON string, which fastjson turns into a ScenicInformationBean for showScenicInformation. The
 * view is fixed at construction, and the presenter keeps no other state.
 */
package com.branemex.weather.ui.scenic.information.mvp;

import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.entity.ScenicInformationBean;
import com.branemex.weather.model.DataManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

public class InformationPresenter  implements ScenicInformationContract.Presenter,HttpOnNextListener {
    private DataManager dataManager;
    private ScenicInformationContract.ScenicInformationView scenicInformationView;
    public InformationPresenter(ScenicInformationContract.ScenicInformationView scenicInformationView) {
        this.scenicInformationView = scenicInformationView;
        dataManager = new DataManager();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void requestScenicInformation(RxAppCompatActivity activity, String cityId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", cityId);
        // Because this presenter is passed as the listener, the reply to this request reaches
        // onNext and onError below.
        dataManager.getScenicInformation(activity, map, this);
    }

    @Override
    public void onNext(String resulte, String method) {
        // The method argument is not checked, so every successful reply reaching this listener is
        // parsed as a ScenicInformationBean.
        ScenicInformationBean scenicInformationBean = JSONObject.parseObject(resulte,ScenicInformationBean.class);
        scenicInformationView.showScenicInformation(scenicInformationBean);
    }

    @Override
    public void onError(ApiException e) {

    }
}
