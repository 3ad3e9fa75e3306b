/*
 * Builds the subscription pop-up for one activity each time show is called. show reads the price,
 * puts it into the layout's price text, and wires a dismiss view and a buy view. The buy view
 * starts a payment through PayUtil, and the payment's callback is the only path to the listener.
 */
package power.saver.app.core.util;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.telvidor.azt9v.l9a71.R;

import n.a.a.g_2;

/** The subscription pop-up: the price from the "money" param, and a purchase through PayUtil. */
public class ProDialog {
    public interface OnPaySuccessListener {
        void onPaySuccess();
    }

    public final Activity activity;
    public final OnPaySuccessListener listener;

    public ProDialog(Activity activity, OnPaySuccessListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        // Falls back to "2" when the remote param is absent. The same string is used both for the
        // shown price and for the payment, so the price shown and the price charged always agree.
        String money = BFYConfig.getOtherParamsForKey("money", "2");
        g_2 dialog = g_2.u(activity);
        dialog.g(R.layout.dialog_pro);
        dialog.b(ContextCompat.getColor(activity, R.color.bg_90000));
        dialog.c(holder -> ((TextView) holder.j(R.id.tvPrice)).setText(activity.getString(R.string.pro_price, money)));
        dialog.p(R.id.ivDismiss);
        // Inside the payment callback, holder.i() runs first and then listener.onPaySuccess(); the
        // listener is reached from nowhere else.
        dialog.m(R.id.tvBuy, (holder, view) -> PayUtil.pay(activity, money, () -> {
            holder.i();
            listener.onPaySuccess();
        }));
        dialog.t();
    }
}
