/*
 * Reuses the title-page layout and back button, and sets only the charging record title once the
 * views are bound.
 */
package com.telvidor.azt9v.l9a71;

import android.os.Bundle;

/** The charging record page: its title and a back button. */
public class ChargingRecordActivity extends TitlePageActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setText(R.string.charging_record);
    }
}
