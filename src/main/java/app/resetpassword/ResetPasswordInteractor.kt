/*
 * Holds the auth service that sends the forgot-password request.
 */
package app.resetpassword

import android.support.v4.media.a_2
import app.remote.api.AuthService

class ResetPasswordInteractor(val unAuthorizedService: AuthService) :
    a_2()
