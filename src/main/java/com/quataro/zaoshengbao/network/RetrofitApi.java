/*
 * Declares the HTTP endpoints as Retrofit service interfaces grouped by feature area, each method
 * returning an RxJava Observable of a response bean. Paths are relative, so they resolve against
 * the base URL of whichever Retrofit instance creates the interface; the promo list code here
 * obtains implementations through RetrofitNetwork.getInstance().retrofit.create. Most POST methods
 * carry @FormUrlEncoded and send their arguments as @Field form entries, and several methods share
 * one path, differing only in which fields they send. The tencentLocation interface instead issues
 * a GET with query parameters.
 */
package com.quataro.zaoshengbao.network;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.quataro.zaoshengbao.bean.AddExhibitionBean;
import com.quataro.zaoshengbao.bean.AddExtendPromoBean;
import com.quataro.zaoshengbao.bean.AddShowBean;
import com.quataro.zaoshengbao.bean.AdvertBean;
import com.quataro.zaoshengbao.bean.BaseBean;
import com.quataro.zaoshengbao.bean.ClueDatedListBean;
import com.quataro.zaoshengbao.bean.ClueExportBean;
import com.quataro.zaoshengbao.bean.ClueListBean;
import com.quataro.zaoshengbao.bean.ClueManageBean;
import com.quataro.zaoshengbao.bean.EventRank;
import com.quataro.zaoshengbao.bean.EventTemplateInfoBean;
import com.quataro.zaoshengbao.bean.ExhibitionListBean;
import com.quataro.zaoshengbao.bean.ExhibitionMainBean;
import com.quataro.zaoshengbao.bean.ExhibitionTemplateListBean;
import com.quataro.zaoshengbao.bean.HomeBean;
import com.quataro.zaoshengbao.bean.KnownListBean;
import com.quataro.zaoshengbao.bean.LikeCheckModel;
import com.quataro.zaoshengbao.bean.PreviewExhibitionBean;
import com.quataro.zaoshengbao.bean.PromoChangeBean;
import com.quataro.zaoshengbao.bean.PromoListBean;
import com.quataro.zaoshengbao.bean.QrCodeUrl;
import com.quataro.zaoshengbao.bean.SlaveDetailBean;
import com.quataro.zaoshengbao.bean.SlaveListBean;
import com.quataro.zaoshengbao.bean.StatusBean;
import com.quataro.zaoshengbao.bean.TencentRevGEOBean;
import com.quataro.zaoshengbao.bean.UpimgBean;
import com.quataro.zaoshengbao.bean.UserInfoBean;
import com.quataro.zaoshengbao.bean.WeatherBean;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * api | 不允许被混淆
 */
@Keep
public class RetrofitApi {
    public final static String cateID = "13";

    interface uploadImg {
        @Multipart
        @POST("upimg/")
        Observable<UpimgBean> uploadPic(@Part MultipartBody.Part file);
    }

    /**
     * Form POST with two fields whose reply is read only as a plain BaseBean.
     */
    interface signCode {
        @POST("user/auth_send/")
        @FormUrlEncoded
        Observable<BaseBean> getSignCode(
                @Field("types") String types,
                @Field("mobile") String mobile);
    }

    /**
     * 主干接口 /
     */
    public interface main {

        /**
         * Sends no fields of its own; the reply carries the invite QR code URL bean.
         */
        @POST("code_invite/")
        Observable<QrCodeUrl> getInviteUrl();

        /**
         * @param mobile     手机号
         * @param verifyCode 验证码
         */
        @POST("login/")
        @FormUrlEncoded
        Observable<BaseBean> login(
                @Field("mobile") String mobile,
                @Field("auth") String verifyCode);

        @POST("home/")
        Observable<HomeBean> home();

        @POST("weather/")
        @FormUrlEncoded
        Observable<WeatherBean> weather(@Field("city") String city);

        /**
         * Retrofit uses the annotation value, not the Java parameter name, as the form key, so
         * registrationId goes out as registrationid.
         */
        @POST("start/")
        @FormUrlEncoded
        Observable<BaseBean> start(@Field("openid") String openid, @Field("registrationid") String registrationId);

        /**
         * As above, the keys baby_birth and promo_id come from the annotations, not from the
         * parameter names babybirth and promoId.
         */
        @FormUrlEncoded
        @POST("mem_add/")
        Observable<BaseBean> addClue(@Field("mobile") String mobile, @Field("babyname") String babyname, @Field("baby_birth") String babybirth, @Field("promo_id") String promoId);

        @FormUrlEncoded
        @POST("code_appoint/")
        Observable<QrCodeUrl> getReservationUrl(@Field("promo_id") String promoId);

        /**
         * Shares promo_add/ with changePromo but sends no promo_id; MyPromoListFragment calls it
         * with lng and lat both set to 0.0.
         */
        @FormUrlEncoded
        @POST("promo_add/")
        Observable<PromoChangeBean> addPromo(@Field("promo_title") String promoTitle, @Field("lng") String lng, @Field("lat") String lat);

        /**
         * Same path as addPromo with promo_id added; MyPromoListFragment passes the promo's
         * current lng and lat, so only the title changes.
         */
        @FormUrlEncoded
        @POST("promo_add/")
        Observable<PromoChangeBean> changePromo(
                @Field("promo_id") String promoId,
                @Field("promo_title") String promoTitle,
                @Field("lng") String lng,
                @Field("lat") String lat);

        @POST("advert/")
        Observable<AdvertBean> getAdvert();
    }

    /**
     * 线索管理 /
     */
    public interface manage {

        @FormUrlEncoded
        @POST("mem_list/")
        Observable<ClueListBean> getClueList(
                @Field("start") @Nullable String start,
                @Field("end") @Nullable String end,
                @Field("teacher_id") @Nullable String teacherId,
                @Field("promo_ids_json") @Nullable String promoIdsJson);

        @FormUrlEncoded
        @POST("member/list_level/")
        Observable<ClueDatedListBean> getLevelClueList(@Field("level_id") @NonNull String levelId);

        @FormUrlEncoded
        @POST("mem_manager/")
        Observable<ClueManageBean> clueManage(@Field("start") @Nullable String start, @Field("end") @Nullable String end);

        /**
         * Filters by a single promo_id, whereas getClueList takes a promo_ids_json list.
         */
        @FormUrlEncoded
        @POST("mem_out/")
        Observable<ClueExportBean> export(@Field("start") @Nullable String start, @Field("end") @Nullable String end, @Field("teacher_id") @Nullable String teacherId, @Field("promo_id") @Nullable String promoId);
    }

    /**
     * 数据统计 /
     */
    public interface status {

        /**
         * MyPromoListPresenter calls this with start, end and teacher_id all null, so only sign is
         * sent, with the value 0.
         */
        @FormUrlEncoded
        @POST("promo_list/")
        Observable<PromoListBean> getPromoList(
                @Field("start") @Nullable String start,
                @Field("end") @Nullable String end,
                @Field("teacher_id") @Nullable String teacherId,
                @Field("sign") @Nullable String sign);

        @FormUrlEncoded
        @POST("mem_count/")
        Observable<StatusBean> getClueList(
                @Field("start") @NonNull String start,
                @Field("end") @NonNull String end,
                @Field("mode") @NonNull String mode,
                @Field("teacher_id") @Nullable String teacherId,
                @Field("promo_ids_json") @Nullable String promoIdsJson);

        @FormUrlEncoded
        @POST("teacher_list/")
        Observable<SlaveListBean> getSlaveList(
                @Field("start") @Nullable String start,
                @Field("end") @Nullable String end,
                @Field("promo_id") @Nullable String promoId);

        /**
         * teacher_id is required here, while it is optional for getSlaveList.
         */
        @FormUrlEncoded
        @POST("mem_static/")
        Observable<SlaveDetailBean> getSlaveClueList(
                @Field("start") @Nullable String start,
                @Field("end") @Nullable String end,
                @Field("teacher_id") @NonNull String teacherId,
                @Field("promo_id") @Nullable String promoId);
    }

    /**
     * 活动 /
     */
    public interface event {

        /**
         * The key is spelled templet_id, the same as in addEvent and updateEvent.
         */
        @POST("act/pre_view/")
        @FormUrlEncoded
        Observable<EventTemplateInfoBean> getEventInfo(@Field("templet_id") String templetId);

        @POST("act/add/")
        @FormUrlEncoded
        Observable<AddShowBean> addEvent(@Field("templet_id") String templetId,
                                         @Field("title") String eventTitle,
                                         @Field("mobile") String eventMobile,
                                         @Field("desc") String eventAbout,
                                         @Field("role") String eventRole);

        /**
         * Shares act/up/ with deleteEvent; it sends act_id followed by the same fields as
         * addEvent.
         */
        @POST("act/up/")
        @FormUrlEncoded
        Observable<AddShowBean> updateEvent(
                @Field("act_id") String showId,
                @Field("templet_id") String templetId,
                @Field("title") String eventTitle,
                @Field("mobile") String eventMobile,
                @Field("desc") String eventAbout,
                @Field("role") String eventRole);

        /**
         * Same path as updateEvent, but only act_id and del are sent.
         */
        @POST("act/up/")
        @FormUrlEncoded
        Observable<BaseBean> deleteEvent(
                @Field("act_id") String showId,
                @Field("del") String del);

        /**
         * Posts to mem_list/, like manage.getClueList and exhibition.getClueList, but filters only
         * by act_id.
         */
        @FormUrlEncoded
        @POST("mem_list/")
        Observable<ClueListBean> getClueList(@Field("act_id") @Nullable String eventId);

        @FormUrlEncoded
        @POST("act/rank/")
        Observable<EventRank> getRank(@Field("act_id") @Nullable String eventId);
    }

    /**
     * 展会
     */
    public interface exhibition {

        /**
         * Takes no fields; the method name and the path both use the spellings shown.
         */
        @POST("show_templet_list/")
        Observable<ExhibitionTemplateListBean> getShowTempplateList();

        @POST("show_list/")
        Observable<ExhibitionListBean> getShowList();

        @POST("show_home/")
        Observable<ExhibitionMainBean> getShowHome();

        /**
         * Sends the same six fields as addShow, but to show_templet/ with a preview bean as the
         * reply.
         */
        @POST("show_templet/")
        @FormUrlEncoded
        Observable<PreviewExhibitionBean> previewShow(@Field("templet_id") String templetId,
                                                      @Field("title") String showTitle,
                                                      @Field("logo") String showLogo,
                                                      @Field("mobile") String showMobile,
                                                      @Field("desc") String showAbout,
                                                      @Field("lesson") String showClass);

        @POST("show_add/")
        @FormUrlEncoded
        Observable<AddExhibitionBean> addShow(@Field("templet_id") String templetId,
                                              @Field("title") String showTitle,
                                              @Field("logo") String showLogo,
                                              @Field("mobile") String showMobile,
                                              @Field("desc") String showAbout,
                                              @Field("lesson") String showClass);

        /**
         * Replaces addShow's templet_id with show_id and posts to show_up/, which deleteShow also
         * uses.
         */
        @POST("show_up/")
        @FormUrlEncoded
        Observable<AddExhibitionBean> updateShow(@Field("show_id") String showId,
                                                 @Field("title") String showTitle,
                                                 @Field("logo") String showLogo,
                                                 @Field("mobile") String showMobile,
                                                 @Field("desc") String showAbout,
                                                 @Field("lesson") String showClass);

        /**
         * Shares show_up/ with updateShow but sends only show_id and del.
         */
        @POST("show_up/")
        @FormUrlEncoded
        Observable<BaseBean> deleteShow(@Field("show_id") String showId,
                                        @Field("del") String del);

        /**
         * Posts to mem_list/ again, filtered here only by show_id.
         */
        @FormUrlEncoded
        @POST("mem_list/")
        Observable<ClueListBean> getClueList(@Field("show_id") @Nullable String showId);

        /**
         * The picture travels as a plain string form field, not as a multipart part as in
         * uploadImg.
         */
        @FormUrlEncoded
        @POST("promo_extend_add/")
        Observable<AddExtendPromoBean> addExtendPromo(@Field("promo_id") String promoId, @Field("pic") String picString);
    }

    /**
     * 用户信息
     */
    public interface userInfo {

        @POST("teacher/")
        Observable<UserInfoBean> getUserInfo();

        /**
         * Two overloads share teacher_up/: this one sends teacher_logo, the next leaves the key
         * out entirely; both use the form key postion as spelled.
         */
        @POST("teacher_up/")
        @FormUrlEncoded
        Observable<BaseBean> updateUserInfo(@Field("branch_title") String branch,
                                            @Field("teacher_title") String userName,
                                            @Field("postion") String position,
                                            @Field("teacher_logo") String logo);

        /**
         * Callers choose this overload when no logo is to be sent.
         */
        @POST("teacher_up/")
        @FormUrlEncoded
        Observable<BaseBean> updateUserInfo(@Field("branch_title") String branch,
                                            @Field("teacher_title") String userName,
                                            @Field("postion") String position);

        /**
         * 更新分校信息
         */
        @POST("branch_up/")
        @FormUrlEncoded
        Observable<BaseBean> updateBranchInfo(
                @NonNull @Field("branch_title") String branchTitle,
                @NonNull @Field("branch_addr") String branchAddr,
                @Nullable @Field("branch_mobile") String branchMobile);
    }

    /**
     * 知识库
     */
    public interface known {

        /**
         * The page number is sent as a string field.
         */
        @FormUrlEncoded
        @POST("news_list/")
        Observable<KnownListBean> getKnownList(@Field("page") String page);

        /**
         * 检查是否点过赞
         */
        @POST("evaluate_check/")
        @FormUrlEncoded
        Observable<LikeCheckModel> getLike(@Field("cate_id") String categoryId, @Field("target_id") String id);

        /**
         * Uses the same cate_id and target_id keys as getLike, plus type.
         */
        @POST("evaluate_add/")
        @FormUrlEncoded
        Observable<BaseBean> setLike(@Field("cate_id") String categoryId, @Field("target_id") String id, @Field("type") String type);
    }

    /**
     * qq腾讯地图 服务api
     */
    interface tencentLocation {
        /**
         * A GET with no form body: the geo string and key are appended as query parameters named
         * location and key, and Retrofit drops either one whose value is null.
         */
        @GET("ws/geocoder/v1/")
        Observable<TencentRevGEOBean> getRevGeo(@Query("location") String geo, @Query("key") String key);
    }
}
