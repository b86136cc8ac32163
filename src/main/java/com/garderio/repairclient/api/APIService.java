/*
 * Retrofit turns each method into a form-encoded POST to the given path under the base address
 * that APIClient sets, and each @Field becomes one key=value pair of the body, with int arguments
 * sent as decimal text. A method only returns a Call, so nothing is sent until the caller enqueues
 * or executes it, and Gson then fills the BaseBean from the reply JSON. Most calls carry the
 * session token, and user-scoped ones add cus_id; several also add login_type, province_code or
 * city_code.
 */
package com.garderio.repairclient.api;

import com.garderio.repairclient.account.UserInfo;
import com.garderio.repairclient.base.BaseBean;
import com.garderio.repairclient.bean.AddressInfo;
import com.garderio.repairclient.bean.AllType;
import com.garderio.repairclient.bean.CityInfo;
import com.garderio.repairclient.bean.GYBindShareBean;
import com.garderio.repairclient.bean.GuessLikeBean;
import com.garderio.repairclient.bean.HomeData;
import com.garderio.repairclient.bean.HomeLifes;
import com.garderio.repairclient.bean.HomeLifesTitle;
import com.garderio.repairclient.bean.LifeCommonInfoBean;
import com.garderio.repairclient.bean.MessageInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's REST calls. Every answer is a {@link BaseBean}.
 */
public interface APIService {

    /**
     * The whole request goes in the single data field as one prepared string, and the reply's data
     * is a plain string.
     */
    @FormUrlEncoded
    @POST("app/getLoginCode")
    Call<BaseBean<String>> getLoginCode(@Field("data") String data);

    /**
     * Sends twelve fields in the order of the parameters and no token; Retrofit skips any field
     * whose argument is null, so that key is absent from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("app/userFirstLogin")
    Call<BaseBean<UserInfo>> userFirstLogin(@Field("phone") String phone,
                                            @Field("login_type") String loginType,
                                            @Field("device_id") String deviceId,
                                            @Field("version") String version,
                                            @Field("phone_brand") String phoneBrand,
                                            @Field("push_mark") String pushMark,
                                            @Field("phone_model") String phoneModel,
                                            @Field("mark") String mark,
                                            @Field("sys_type") String sysType,
                                            @Field("city_code") String cityCode,
                                            @Field("code") String code,
                                            @Field("rec_code") String recCode);

    /**
     * The Java parameter named code is sent under the key rec_code, next to the phone.
     */
    @FormUrlEncoded
    @POST("app/valRecPhone")
    Call<BaseBean<String>> valRecPhone(@Field("rec_code") String code, @Field("phone") String phone);

    /**
     * Takes only the token; the answer holds the parent type and the child types that become tabs.
     */
    @FormUrlEncoded
    @POST("app/getHomeLifeTitle")
    Call<BaseBean<HomeLifesTitle>> getHomeLifeTitle(@Field("token") String token);

    /**
     * page is an int, so one page of tips comes back per call; ctype_id is a String here while
     * HomeLifesTitle.CtypesBean.getId returns an int, so the caller must convert it.
     */
    @FormUrlEncoded
    @POST("app/getLifeList")
    Call<BaseBean<List<HomeLifes>>> getLifeList(@Field("token") String token, @Field("ctype_id") String ctypeId,
                                                @Field("city_code") String cityCode, @Field("province_code") String proCode,
                                                @Field("page") int page);

    @FormUrlEncoded
    @POST("app/getLifeCommonInfo")
    Call<BaseBean<LifeCommonInfoBean>> getLifeCommonInfo(@Field("token") String token, @Field("id") String lifeId);

    /**
     * Turns a city code into its province code, returned as the data string, for the calls that
     * need both codes.
     */
    @FormUrlEncoded
    @POST("app/getProvinceCode")
    Call<BaseBean<String>> getProvinceCode(@Field("city_code") String cityCode);

    /**
     * Needs the user id and both region codes, and the data is one HomeData object.
     */
    @FormUrlEncoded
    @POST("app/getHomeData")
    Call<BaseBean<HomeData>> getHomeData(@Field("token") String token, @Field("cus_id") int userId,
                                         @Field("login_type") String loginType,
                                         @Field("province_code") String proCode, @Field("city_code") String cityCode);

    /**
     * Scoped by user and city only, with no province code.
     */
    @FormUrlEncoded
    @POST("app/getGuessLove")
    Call<BaseBean<List<GuessLikeBean>>> getGuessLove(@Field("token") String token, @Field("cus_id") int userId,
                                                     @Field("city_code") String cityCode);

    @FormUrlEncoded
    @POST("app/getOpenCity")
    Call<BaseBean<List<CityInfo>>> getOpenCity(@Field("token") String token);

    /**
     * Categories are filtered by province and city code, and each AllType carries its children.
     */
    @FormUrlEncoded
    @POST("app/getAllType")
    Call<BaseBean<List<AllType>>> getAllType(@Field("token") String token, @Field("province_code") String proCode,
                                             @Field("city_code") String cityCode);

    /**
     * Each AddressInfo in the answer has the int id that deleteAddress takes.
     */
    @FormUrlEncoded
    @POST("app/getAddressList")
    Call<BaseBean<List<AddressInfo>>> getAddressList(@Field("token") String token, @Field("cus_id") int userId);

    /**
     * All seven fields go in one call; def_addr_id is a String here although AddressInfo ids are
     * ints.
     */
    @FormUrlEncoded
    @POST("app/modifyUserInfo")
    Call<BaseBean<String>> modifyUserInfo(@Field("token") String token, @Field("cus_id") int userId,
                                          @Field("nick_name") String nickName, @Field("head") String head,
                                          @Field("sex") String sex, @Field("def_addr_id") String defAddrId,
                                          @Field("birthday") String birthday);

    @FormUrlEncoded
    @POST("app/deleteAddress")
    Call<BaseBean<String>> deleteAddress(@Field("token") String token, @Field("id") int addressId);

    @FormUrlEncoded
    @POST("app/getMessageList")
    Call<BaseBean<List<MessageInfo>>> getMessageList(@Field("token") String token, @Field("cus_id") int userId);

    /**
     * refundOrder and refundOrderServerNodoor name the order by its numeric order_id
     * (UserOrder.OrderInfo.getId); the other order calls use the order_no string.
     */
    @FormUrlEncoded
    @POST("app/refundOrder")
    Call<BaseBean<String>> refundOrder(@Field("token") String token, @Field("cus_id") int userId,
                                       @Field("order_id") int orderId, @Field("refund_reason") String refundReason);

    /**
     * deleteOrder, confirmOrder, confirmWorkAppUser and confirmWorkUserAppCategory3 send the same
     * four fields and differ only in path; cancelOrder leaves out login_type.
     */
    @FormUrlEncoded
    @POST("app/deleteOrder")
    Call<BaseBean<String>> deleteOrder(@Field("token") String token, @Field("cus_id") int userId,
                                       @Field("order_no") String orderNo, @Field("login_type") String loginType);

    @FormUrlEncoded
    @POST("app/cancelOrder")
    Call<BaseBean<String>> cancelOrder(@Field("token") String token, @Field("cus_id") int userId,
                                       @Field("order_no") String orderNo);

    @FormUrlEncoded
    @POST("app/confirmOrder")
    Call<BaseBean<String>> confirmOrder(@Field("token") String token, @Field("cus_id") int userId,
                                        @Field("order_no") String orderNo, @Field("login_type") String loginType);

    @FormUrlEncoded
    @POST("app/confirmWorkAppUser")
    Call<BaseBean<String>> confirmWorkAppUser(@Field("token") String token, @Field("cus_id") int userId,
                                              @Field("order_no") String orderNo, @Field("login_type") String loginType);

    @FormUrlEncoded
    @POST("app/refundOrderServerNodoor")
    Call<BaseBean<String>> refundOrderServerNodoor(@Field("token") String token, @Field("cus_id") int userId,
                                                   @Field("order_id") int orderId, @Field("login_type") String loginType);

    @FormUrlEncoded
    @POST("app/confirmWorkUserAppCategory3")
    Call<BaseBean<String>> confirmWorkUserAppCategory3(@Field("token") String token, @Field("cus_id") int userId,
                                                       @Field("order_no") String orderNo, @Field("login_type") String loginType);

    @FormUrlEncoded
    @POST("app/gyBindPhone")
    Call<BaseBean<GYBindShareBean>> gyBindPhone(@Field("token") String token, @Field("phone") String phone);
}
