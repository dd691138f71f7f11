/*
 * A view contract for the Health Connect presenter that adds nothing to BaseView.
 */
package com.pelmevio.healthConnect2

import app.callbacks2.BaseView

interface HealthConnectView : BaseView {

}
