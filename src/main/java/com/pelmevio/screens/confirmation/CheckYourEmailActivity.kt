/*
 * Shows the check-your-email layout and sends the user on to LoginActivity, either by a tap on the
 * text view or by pressing back, and each path uses different intent flags.
 */
package com.pelmevio.screens.confirmation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelmevio.screens.login.LoginActivity
import databinding.ActivityCheckYourEmailBinding

class CheckYourEmailActivity : AppCompatActivity() {

    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityCheckYourEmailBinding.inflate(layoutInflater)
    }

    /**
     * There is no super call, so back does not simply finish this screen. It starts LoginActivity
     * in a fresh task, which clears the existing task.
     */
    override fun onBackPressed() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity that is already lower in this task and
        // finishes the activities above it. If there is none, a new one is started.
        binding.text.setOnClickListener(){
            val intent = Intent(this, LoginActivity::class.java)
            intent.apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            startActivity(intent)
        }
    }
}
