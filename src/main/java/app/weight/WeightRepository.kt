/*
 * Holds the ApiService through which weight records and chat messages are sent.
 */
package app.weight

import android.support.v4.media.a_2
import app.remote.api.ApiService

class WeightRepository(val authorizedService: ApiService) : a_2()
