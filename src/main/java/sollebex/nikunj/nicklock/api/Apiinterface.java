/*
 * Declares two Retrofit calls. A GET fetches a JSON file that is parsed into Responce, and a
 * form-encoded POST sends app details, name, email and feedback text, with the reply parsed into
 * FeedBack.
 */
package sollebex.nikunj.nicklock.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface Apiinterface {
    @GET("/example-developer/00000000000000000000000000000000/raw/example-apps.json")
    Call<Responce> getJSON();

    @FormUrlEncoded
    @POST("feedback_data.php")
    Call<FeedBack> createFeedback(@Field("package_name") String package_name, @Field("app_name") String app_name, @Field("version") String version,
                                  @Field("name") String name, @Field("email") String email, @Field("feedback") String feedback);
}
