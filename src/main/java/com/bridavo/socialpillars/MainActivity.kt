package com.bridavo.socialpillars

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.bridavo.socialpillars.loginSignup.LoginFragment
import com.bridavo.socialpillars.loginSignup.RegistrationFragment
import com.garnerio.utilitybox.helper_methods.FragmentHelper

/**
 * Hosts the login, registration, forgot password, verify mail and initial details screens in
 * container_login.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Set while the verify mail screen shows: back then returns to the login screen.
     */
    private var isValidationScreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        FragmentHelper().openFragmentNoBackOnlyAnimation(this, R.id.container_login, LoginFragment(), "fade_in")

        // The register link shows only on the login screen.
        val register = findViewById<TextView>(R.id.tv_main_register)
        supportFragmentManager.addOnBackStackChangedListener {
            register.visibility = if (supportFragmentManager.backStackEntryCount == 0) View.VISIBLE else View.GONE
        }
        register.setOnClickListener {
            FragmentHelper().openFragmentWithBackAndAnimation(this, R.id.container_login, RegistrationFragment(), "fade_in")
        }
    }

    fun setValidationScreen(isValidation: Boolean) {
        isValidationScreen = isValidation
    }

    override fun onBackPressed() {
        if (isValidationScreen) {
            setValidationScreen(false)
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else
            super.onBackPressed()
    }
}
