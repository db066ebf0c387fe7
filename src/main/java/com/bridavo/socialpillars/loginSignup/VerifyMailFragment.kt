package com.bridavo.socialpillars.loginSignup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.bridavo.socialpillars.R

/**
 * Asks the user to verify the e-mail address through the mail sent, and leads back to login.
 */
class VerifyMailFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_verify_mail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MainActivity's back handling returns to the login screen from here.
        requireView().findViewById<Button>(R.id.bt_verify_back_to_login).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}
