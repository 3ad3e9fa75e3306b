/*
 * Shows one battery-saving tip page. The page index from the arguments picks the icon, title and
 * text at the same position in the icon table and in two string arrays. onCreate reads the index.
 * onCreateView inflates the layout once, binds the views and arrays with ButterKnife, and then
 * fills them.
 */
package com.telvidor.azt9v.l9a71.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvidor.azt9v.l9a71.R;

public class BatteryTipsFragment extends Fragment {

    @BindView(R.id.ivTipIcon)
    public ImageView ivTipIcon;
    @BindView(R.id.tvTipTitle)
    public TextView tvTipTitle;
    @BindView(R.id.tvTipContent)
    public TextView tvTipContent;
    @BindArray(R.array.battery_tip_title)
    public String[] tipTitle;
    @BindArray(R.array.battery_tip_notice)
    public String[] tipNotice;
    /**
     * Ordered to match the title and notice arrays, since one index reads all three; its ten
     * entries allow page indexes 0 to 9.
     */
    public int[] iconRes = {R.mipmap.ic_location_service,R.mipmap.ic_temperature_tip,R.mipmap.ic_batttery_half
            , R.mipmap.ic_charging_tip ,R.mipmap.ic_software_update ,R.mipmap.ic_low_volume,
             R.mipmap.ic_back_app_refresh, R.mipmap.ic_mail_app ,R.mipmap.ic_adjust_screen,R.mipmap.ic_airplane_mode};

    public int position;
    public View rootView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, or without the key, position stays 0 and the first tip is shown.
            this.position = getArguments().getInt("pagePosition",0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused when the view is recreated, but binding
        // and filling run every time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_battery_tip, container, false);
        }
        ButterKnife.bind(this, rootView);
        ivTipIcon.setImageResource(iconRes[position]);
        tvTipTitle.setText(tipTitle[position]);
        tvTipContent.setText(tipNotice[position]);
        return rootView;
    }
}
