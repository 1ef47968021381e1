package welrelia.com.oa.Constant;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

// Retrofit client of the new API: String responses as rx Observables, @Body beans sent as JSON
public class RetrofitService {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final InstituteService service;

    public RetrofitService(String baseUrl) {
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<?, RequestBody> requestBodyConverter(final Type type, Annotation[] parameterAnnotations,
                                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
                        return new Converter<Object, RequestBody>() {
                            @Override
                            public RequestBody convert(Object value) {
                                return RequestBody.create(JSON, MyApplication.getGson().toJson(value, type));
                            }
                        };
                    }
                })
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(InstituteService.class);
    }

    public InstituteService getService() {
        return service;
    }
}
