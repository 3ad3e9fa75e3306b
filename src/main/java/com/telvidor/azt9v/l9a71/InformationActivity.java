/*
 * Reuses the title-page layout and back button, and sets only the phone information title once the
 * views are bound.
 */
package com.telvidor.azt9v.l9a71;

import android.os.Bundle;

/** The phone information page: its title and a back button. */
public class InformationActivity extends TitlePageActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setText(R.string.phone_info);
    }
}
