/*
 * Defines event payload classes carried over the default EventBus, together with helpers that fill
 * one and post it. Subscribers are chosen by the event's class, so each class acts as its own
 * channel and its fields carry the message. Each helper posts on the caller's thread through
 * EventBus.getDefault() and keeps no state of its own. LoginSuccess, LoginOut, editName,
 * ExitLogin, ChangeMessage and searchCityComplete have no post helper in this file.
 */
package com.branemex.weather.manager;

import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.entity.OrderSettingBean;
import com.branemex.weather.entity.TaskCenterBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EventUtil {

    public static class OpenOrCloseDrawerEvent {
        public boolean openOrClose;
    }

    public static void postOpenOrCloseDrawerEvent(boolean openOrClose) {
        OpenOrCloseDrawerEvent openEvent = new OpenOrCloseDrawerEvent();
        openEvent.openOrClose = openOrClose;
        EventBus.getDefault().post(openEvent);
    }

    public static class CityChangeEvent {
        public String cityName;   //城市名称
        public int cityID ;  //城市id
        public int actionType; //操作id
        public int removePosition;  //当操作为移除时，应移除的位置
    }

    public static void postCityChangeEvent(String cityName,int cityID,int actionType,int removePosition) {
        // All four fields are always set, so a caller must pass some removePosition even when the
        // action is not a removal.
        CityChangeEvent event = new CityChangeEvent();
        event.cityName = cityName;
        event.cityID = cityID;
        event.actionType = actionType;
        event.removePosition = removePosition;
        EventBus.getDefault().post(event);
    }

    public static class LoginSuccess {
        /**
         * The field is static, so it belongs to the class rather than to a posted instance. Every
         * LoginSuccess event shares whatever LoginInfo was last stored there.
         */
        public static LoginInfo info;
    }

    public static class LoginOut {
    }

    public static class editName {
        /**
         * Static like LoginSuccess.info, so the name lives on the class and stays an empty string
         * until something assigns it.
         */
        public static String names = "";
    }

    public static class ExitLogin {
    }

    public static class ChangeMessage {
        public String key;
        public String value;
    }

    public static class CurrentCityNameEvent {
        public String cityName;
    }
    public static void postRefreshCacheNumber() {
        // Posted with cityName left null, so subscribers receive only the signal itself.
        CurrentCityNameEvent event = new CurrentCityNameEvent();
        EventBus.getDefault().post(event);
    }

    public static class SelectCityEvent {
        public int position;
        public String wherePage;
    }

    public static void postSelectCityEvent(int position,String wherePage){
        SelectCityEvent event = new SelectCityEvent();
        event.position = position;
        event.wherePage = wherePage;
        EventBus.getDefault().post(event);
    }

    public static class SelectScenicCityEvent {
        public String scenicCityName;
        public String scenicCityID;
    }
    public static void postSelectScenicCityEvent(String scenicCityName,String scenicCityID){
        SelectScenicCityEvent event = new SelectScenicCityEvent();
        event.scenicCityName = scenicCityName;
        event.scenicCityID = scenicCityID;
        EventBus.getDefault().post(event);
    }

    /**
     * Has no fields, so the class alone is the message.
     */
    public static class searchCityComplete {
    }

    public static class TidePortsChangeEvent {
        public String tideName;
        public int actionType; //操作id
    }

    public static void postTidePortsChangeEvent(String tideName,int actionType) {
        TidePortsChangeEvent event = new TidePortsChangeEvent();
        event.tideName = tideName;
        event.actionType = actionType;
        EventBus.getDefault().post(event);
    }

    public static class TideShareEvent {
        public String tideName;
    }
    public static void postTideShareEvent(String tideName) {
        TideShareEvent event = new TideShareEvent();
        event.tideName = tideName;
        EventBus.getDefault().post(event);
    }


    public static class ChangeHomeModule {
        public List<OrderSettingBean> info;
    }

    public static void postChangeHomeModule(List<OrderSettingBean> info) {
        ChangeHomeModule event = new ChangeHomeModule();
        // The list reference is stored as is, so a subscriber sees later changes the caller makes
        // to the same list.
        event.info = info;
        EventBus.getDefault().post(event);
    }


    public static class ChangeNavigation {
        public List<NavigationInfo> info;
    }

    public static void postNavigation(List<NavigationInfo> info) {
        ChangeNavigation event = new ChangeNavigation();
        event.info = info;
        EventBus.getDefault().post(event);
    }


    /**
     * Same payload as ChangeNavigation but a separate class, so subscribers of one do not receive
     * events posted as the other.
     */
    public static class ChangeNavigationV2 {
        public List<NavigationInfo> info;
    }

    public static void postNavigationV2(List<NavigationInfo> info) {
        ChangeNavigationV2 event = new ChangeNavigationV2();
        event.info = info;
        EventBus.getDefault().post(event);
    }

    public static class RefreshZiXun {
    }

    public static void postRefreshZiXun() {
        RefreshZiXun event = new RefreshZiXun();
        EventBus.getDefault().post(event);
    }

    public static class ShowZiXun {
        public String dateStr;
    }

    public static void postShowZiXun(String dateStr) {
        ShowZiXun event = new ShowZiXun();
        event.dateStr = dateStr;
        EventBus.getDefault().post(event);
    }

    public static class ShowTianQi {
    }
    public static void postShowTianQi() {
        ShowTianQi event = new ShowTianQi();
        EventBus.getDefault().post(event);
    }

    public static class ShareSucess {
    }
    public static void postShareSucess() {
        ShareSucess event = new ShareSucess();
        EventBus.getDefault().post(event);
    }

    public static class MainLoadover {
        public int height;
    }

    public static void postLoaded(int height) {
        MainLoadover event = new MainLoadover();
        event.height = height;
        EventBus.getDefault().post(event);
    }

    public static class Scroll {
        public int height;
        public int type;
    }

    /**
     * Parameters come in the order (type, height), the reverse of the field order, and a swapped
     * call still compiles.
     */
    public static void postScroll(int type,int height) {
        Scroll event = new Scroll();
        event.height = height;
        event.type = type;
        EventBus.getDefault().post(event);
    }

    public static class PushDetailMoreScenic {
        public int type;
    }

    public static void postPushDetailMoreScenic(int type) {
        PushDetailMoreScenic event = new PushDetailMoreScenic();
        event.type = type;
        EventBus.getDefault().post(event);
    }

    public static class refreshCategroy {
        public int type;
        public String id;
    }

    /**
     * This overload leaves id null; the two-argument form below sets both fields.
     */
    public static void postRefreshCategroy(int type) {
        refreshCategroy event = new refreshCategroy();
        event.type = type;
        EventBus.getDefault().post(event);
    }

    public static void postRefreshCategroy(int type,String id) {
        refreshCategroy event = new refreshCategroy();
        event.type = type;
        event.id = id;
        EventBus.getDefault().post(event);
    }

    public static class UserGold {
        public int type;
        public TaskCenterBean.TaskBean task;
    }

    /**
     * task stays null here; the overload below attaches a TaskBean.
     */
    public static void postRefreshUserGold(int type) {
        UserGold event = new UserGold();
        event.type = type;
        EventBus.getDefault().post(event);
    }

    public static void postRefreshUserGold(int type,TaskCenterBean.TaskBean task) {
        UserGold event = new UserGold();
        event.type = type;
        event.task = task;
        EventBus.getDefault().post(event);
    }

}
