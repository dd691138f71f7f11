/*
 * Holds the ApiService that GroupsFragment reaches through the presenter's serviceHolder for its
 * group requests.
 */
package app.groups

import app.remote.api.ApiService
import android.support.v4.media.a_2

class AuthorizedServiceHolder(val authorizedService: ApiService) : a_2()
