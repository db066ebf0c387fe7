package com.bridavo.socialpillars

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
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

        // The register link shows only while the login screen is on top.
        val register = findViewById<TextView>(R.id.tv_main_register)
        val showRegisterOnLogin = {
            register.visibility = if (supportFragmentManager.fragments.lastOrNull() is LoginFragment) View.VISIBLE else View.GONE
        }
        supportFragmentManager.addOnBackStackChangedListener { showRegisterOnLogin() }
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = showRegisterOnLogin()
        }, false)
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
