/*
 * Turns the result of a parking-ticket lookup into view-model state. Both callbacks first clear
 * loadingState. A missing body or an error flag becomes a string-resource message in messageEvent,
 * and a good answer becomes a ShowDialogDirectPlace action carrying the ticket.
 */
package com.brivevex.app.ui.feature.tabhome.parking

import com.brivevex.app.R
import com.brivevex.app.ui.feature.tabhome.parking.model.ParkingPlaceResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ParkingDetailCallback(
    private val viewModel: ParkingHomeViewModel,
    private val placeId: String
) : Callback<ParkingPlaceResponse> {

    override fun onResponse(
        call: Call<ParkingPlaceResponse?>, response: retrofit2.Response<ParkingPlaceResponse?>
    ) {
        viewModel.loadingState.value = false

        // Retrofit gives a null body for non-2xx responses as well, so server errors also end in
        // the connection message.
        val responseData: ParkingPlaceResponse? = response.body()

        if (responseData == null) {
            viewModel.messageEvent.value = R.string.error_connect_server
            return
        }

        if (responseData.isError) {
            viewModel.messageEvent.value = R.string.can_not_get_ticket
            return
        }

        val ticket = responseData.dataParkingPlaceResponseAPi.placeParkingTicket

        viewModel.actionEvents.value = ParkingHomeActionState.ShowDialogDirectPlace().apply {
            this@apply.ticket = ticket
            // placeId holds the ticket code that getParkingDetail passed in.
            this@apply.deviceLocation = placeId
        }
    }

    override fun onFailure(call: Call<ParkingPlaceResponse?>, t: Throwable) {
        viewModel.loadingState.value = false

        viewModel.handleError2(t)
    }
}
