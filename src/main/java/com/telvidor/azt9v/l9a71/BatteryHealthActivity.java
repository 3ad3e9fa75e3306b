/*
 * Reuses the title-page layout and back button, and sets only the battery health title once the
 * views are bound.
 */
package com.telvidor.azt9v.l9a71;

import android.os.Bundle;

/** The battery health page: its title and a back button. */
public class BatteryHealthActivity extends TitlePageActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setText(R.string.battery_health);
    }
}
