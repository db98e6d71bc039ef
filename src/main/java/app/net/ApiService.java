/*
 * Declares the Retrofit endpoints used by the network layer: GET, POST, PUT and DELETE, each
 * offered as a Call and as an RxJava Observable, plus multipart POST. Every method takes a header
 * map that is sent as request headers. The path-based methods also put the params map in the query
 * string and send the given body; DELETE is declared with hasBody so it can carry one.
 */
package app.net;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * get请求
     *
     * @param url API地址
     * @return Call res
     */
    @GET
    Call<ResponseBody> get(@HeaderMap HashMap<String, String> header, @Url String url);

    /**
     * 异步get请求
     *
     * @param url API地址
     * @return res
     */
    @GET
    rx.Observable<ResponseBody> asyncGet(@HeaderMap HashMap<String, String> header, @Url String url);

    /**
     * 下载文件
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadImg(@HeaderMap HashMap<String, String> header, @Url String url);

    /**
     * post请求
     *
     * @param path   API地址
     * @param params 查询参数
     * @return Call res
     */
    @POST("{path}")
    Call<ResponseBody> postBody(@HeaderMap HashMap<String, String> header,
                                @Path(value = "path", encoded = true) String path,
                                @QueryMap HashMap<String, Object> params,
                                @Body RequestBody requestBody);

    /**
     * 异步post请求
     *
     * @param path   API地址
     * @param params 查询参数
     * @return res
     */
    @POST("{path}")
    rx.Observable<ResponseBody> asyncPostBody(@HeaderMap HashMap<String, String> header,
                                        @Path(value = "path", encoded = true) String path,
                                        @QueryMap HashMap<String, Object> params,
                                        @Body RequestBody requestBody);

    /**
     * put 请求
     *
     * @param path   API地址
     * @param params 查询参数
     * @return Call res
     */
    @PUT("{path}")
    Call<ResponseBody> putBody(@HeaderMap HashMap<String, String> header,
                               @Path(value = "path", encoded = true) String path,
                               @QueryMap HashMap<String, Object> params,
                               @Body RequestBody requestBody);

    /**
     * 异步put 请求
     *
     * @param path   API地址
     * @param params 查询参数
     * @return res
     */
    @PUT("{path}")
    rx.Observable<ResponseBody> asyncPutBody(@HeaderMap HashMap<String, String> header,
                                       @Path(value = "path", encoded = true) String path,
                                       @QueryMap HashMap<String, Object> params,
                                       @Body RequestBody requestBody);

    /**
     * delete 请求
     *
     * @param path   API地址
     * @param params 查询参数
     * @return Call res
     */
    @HTTP(method = "DELETE", path = "{path}", hasBody = true)
    Call<ResponseBody> deleteBody(@HeaderMap HashMap<String, String> header,
                                  @Path(value = "path", encoded = true) String path,
                                  @QueryMap HashMap<String, Object> params,
                                  @Body RequestBody requestBody);

    /**
     * 异步delete 请求
     *
     * @param path   API地址
     * @param params 查询参数
     * @return res
     */
    @HTTP(method = "DELETE", path = "{path}", hasBody = true)
    rx.Observable<ResponseBody> asyncDeleteBody(@HeaderMap HashMap<String, String> header,
                                          @Path(value = "path", encoded = true) String path,
                                          @QueryMap HashMap<String, Object> params,
                                          @Body RequestBody requestBody);


    /**
     * Sends a multipart body, such as file parts built with MultipartBody.Builder, by POST to the
     * given path with query params, in Call form.
     */
    @POST("{path}")
    Call<ResponseBody> postMultipart(@HeaderMap HashMap<String, String> header,
                                     @Path(value = "path", encoded = true) String path,
                                     @QueryMap HashMap<String, Object> params,
                                     @Body MultipartBody multipartBody);

    /**
     * Observable form of postMultipart; the request runs when the Observable is subscribed, on
     * whatever scheduler the caller applies, for example through defaultSchedulerTransformer.
     */
    @POST("{path}")
    rx.Observable<ResponseBody> asyncPostMultipart(@HeaderMap HashMap<String, String> header,
                                             @Path(value = "path", encoded = true) String path,
                                             @QueryMap HashMap<String, Object> params,
                                             @Body MultipartBody multipartBody);

}
