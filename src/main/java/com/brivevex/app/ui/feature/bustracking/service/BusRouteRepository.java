/*
 * Wraps the bus tracking HTTP API. On first use the constructor builds one shared OkHttp client
 * and Retrofit instance in BusRetrofitClient. Each fetch method enqueues an IBusRouteService call
 * with a BusRouteRepository$N adapter that turns the response into one of the callback interfaces
 * declared here. Most requests send the fixed mall_id value "6", and results arrive
 * asynchronously.
 */
package com.brivevex.app.ui.feature.bustracking.service;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.bustracking.objects.AllSchedule;
import com.brivevex.app.ui.feature.bustracking.objects.BusRoute;
import com.brivevex.app.ui.feature.bustracking.objects.BusRouteLocation;
import com.brivevex.app.ui.feature.bustracking.objects.BusSchedules;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BusRouteRepository {

    public final IBusRouteService service;

    public BusRouteRepository() {

        // The client is built only while BusRetrofitClient.retrofit is null, so later repositories
        // reuse it together with the access token read here.
        if ( BusRetrofitClient.retrofit == null ) {

            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            okHttpBuilder.connectTimeout( 30, TimeUnit.SECONDS );
            okHttpBuilder.readTimeout( 30, TimeUnit.SECONDS );
            okHttpBuilder.writeTimeout( 30, TimeUnit.SECONDS );

            Dispatcher dispatcher = new Dispatcher();
            // Only one request runs at a time, so a second enqueued call waits for the first; for
            // example, a bus location poll queues behind a slow route fetch.
            dispatcher.setMaxRequests(1);
            okHttpBuilder.dispatcher(dispatcher);

            // A missing token yields the empty default, and AuthInterceptor then sends no
            // Authorization header.
            String accessToken = SharedPreferencesUtil.getInstance().preferences.getString("access_token", "");
            okHttpBuilder.addInterceptor(new AuthInterceptor(accessToken));

            BusRetrofitClient.okHttpClient = okHttpBuilder.build();
            Gson gson = new GsonBuilder().create();
            // Scalars is registered before Gson, and Retrofit uses the first converter that
            // accepts a type. The String body of subRouteNotification is therefore sent as raw
            // text rather than re-encoded as a JSON string, while response classes fall through to
            // Gson. Callbacks run on the executor from RetrofitClient.mainThread().
            BusRetrofitClient.retrofit = new Retrofit.Builder().baseUrl("https://api.bus-service.example/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).client(BusRetrofitClient.okHttpClient).callbackExecutor(com.brivevex.app.network.base.RetrofitClient.mainThread()).build();

        }

        this.service = BusRetrofitClient.retrofit.create(IBusRouteService.class);

    }

    public interface IGetAllSchedule {

        void onSuccess( final AllSchedule data );

        void onError( final String msg );

    }

    public final void fetchAllSchedules(final IGetAllSchedule callback ) {

        this.service.getAllSchedules( true ).enqueue( new BusRouteRepository$5( callback ) );

    }

    public interface IGetBusDepartTime {

        void onSuccess( final ArrayList points );

        void onFailure();

    }

    /**
     * getPointById uses the same points endpoint as getAllPoints and only adds point_from; the
     * reply is mapped to BusTimeResponse.
     */
    public final void fetchPointTime( final int pointId, final IGetBusDepartTime callback ) {

        this.service.getPointById( "6", pointId ).enqueue( new BusRouteRepository$3( callback ) );

    }

    public interface IGetBusLocation {

        void onSuccess( final BusRouteLocation data );

    }

    public final void fetchBusLocation( final int routeId, final int pointFrom, final int pointTo, final IGetBusLocation callback ) {

        this.service.getBusLocation( "6", routeId, pointFrom, pointTo ).enqueue( new BusRouteRepository$2( callback ) );

    }

    public interface IGetAllRoutes {

        void onSuccess( final ArrayList<BusRoute> routes );

        void onError( final String msg );

    }

    public final void fetchAllRoutes( final IGetAllRoutes callback ) {

        this.service.getAllPoints( "6" ).enqueue( new BusRouteRepository$1( callback ) );

    }

    public interface IGetRouteSchedule {

        void onSuccess( final BusSchedules data );

        void onError( final String msg );

    }

    public final void fetchRouteSchedule( final int routeId, final int pointFrom, final int pointTo, final IGetRouteSchedule callback ) {

        this.service.getBusSchedule( "6", routeId, pointFrom, pointTo ).enqueue( new BusRouteRepository$4( callback ) );

    }

    public interface ISubRouteNotification {

    }

    public final void subscribeRouteNotification( final int routeId, final int pointFrom, final int pointTo, final ISubRouteNotification callback ) {

        // All values are strings; for route 3 from point 10 to 12 the body is
        // {"mall_id":"6","route_id":"3","point_from":"10","point_to":"12"}, in whatever key order
        // the HashMap gives.
        Map<String, String> body = new HashMap<>();
        body.put( "mall_id", "6" );
        body.put( "route_id", String.valueOf( routeId ) );
        body.put( "point_from", String.valueOf( pointFrom  ) );
        body.put( "point_to", String.valueOf( pointTo ) );

        String strBody = new Gson().toJson( body );

        this.service.subRouteNotification( strBody ).enqueue( new BusRouteRepository$6() );

    }

}
