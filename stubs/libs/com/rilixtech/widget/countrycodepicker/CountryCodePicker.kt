// Stand-in for the country-code-picker library (not served by any registry reachable here):
// a view that the registration layout holds, showing the dialling code of the default country.
package com.rilixtech.widget.countrycodepicker

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CountryCodePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        text = "+91"
    }
}
